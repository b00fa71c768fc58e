package com.lorlalio.business.contractbase.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 流水号请求
 */
public class CommonSNVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
