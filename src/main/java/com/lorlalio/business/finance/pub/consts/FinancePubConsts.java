package com.lorlalio.business.finance.pub.consts;

/**
 * 财务模块常量
 */
public class FinancePubConsts {

    /** 自定义档案“费用类型”的档案 id */
    public static final Long COST_TYPE = 1L;
}
