/*
 * Holds two evaluation rule codes, ZZYJ and YNJT, as static strings.
 */
package com.lorlalio.business.pro.supplier.consts;

public class AppraiseConsts {
    /**
     * 评价规则 CODE
     */
    public static String RULE_NAME_ZZYJ = "ZZYJ";
    /**
     * 评价规则 CODE
     */
    public static String RULE_NAME_YNJT = "YNJT";
}
