package com.lorlalio.business.other.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 其他支出结算明细（结算导出的行；本程序中无调用者）
 */
public class OtherSettleDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
