package com.lorlalio.business.ztpc.billcode.bean;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 图纸册(卷册)信息, as the drawing service answers it.
 */
public class DcDrwgrpInfoVO extends BaseVO {
    private static final long serialVersionUID = 1L;
}
