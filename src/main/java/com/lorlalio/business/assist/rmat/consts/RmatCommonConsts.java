package com.lorlalio.business.assist.rmat.consts;

/**
 * 辅料周转材常量
 */
public class RmatCommonConsts {

    /** 是（如流水已生效） */
    public static final Integer YES = 1;
    /** 否 */
    public static final Integer NO = 0;

    /** 库存数量来源：采购出（仓库结存） */
    public static final String PURCHASE_OUT = "purchaseOut";
    /** 库存数量来源：租出 */
    public static final String RENT_OUT = "rentOut";
}
