/*
 * Holds the string codes that identify inquiry and price-comparison modes.
 */
package com.lorlalio.business.purchase.consts;

/**
 * 询比价方式
 */
public class InquiryTypeConsts {
    /**
     * 材料品类
     */
    public static final String MATERIAL = "material";

    public static final String RMAT = "rmat";
}
