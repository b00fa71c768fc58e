package com.lorlalio.business.finance.enums;

/**
 * 收票标识
 */
public class ReceiveInvoiceFlagConst {

    /** 未收票 */
    public static final Integer NO = 0;
}
