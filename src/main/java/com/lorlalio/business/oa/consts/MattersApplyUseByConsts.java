/*
 * Defines two string constants, payReimburse and paySporadic, for useBy values.
 */
package com.lorlalio.business.oa.consts;

public class MattersApplyUseByConsts {
    public static String PAY_REIMBURSE = "payReimburse";
    public static String PAY_SPORADIC = "paySporadic";
}
