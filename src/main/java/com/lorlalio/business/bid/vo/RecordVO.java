package com.lorlalio.business.bid.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 投标信息跟踪记录
 */
public class RecordVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
