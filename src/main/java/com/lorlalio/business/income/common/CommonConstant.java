/*
 * Defines three quote-type codes and a static map from each code to its display label, filled once
 * when the class loads.
 */
package com.lorlalio.business.income.common;

import java.util.HashMap;
import java.util.Map;

public class CommonConstant {
    // 公共参数配置类
    /** 预付款 */
    public static String QUOTE_TYPE_YFK = "0";
    /** 进度款 */
    public static String QUOTE_TYPE_JDK= "1";
    /** 结算款 */
    public static String QUOTE_TYPE_JSK = "2";
    /**
     * Keyed by the current values of the three code fields above, so lookups by code return the
     * matching label.
     */
    public static Map<String, String> QUOTE_TYPE_MAP = new HashMap<>();

    static {
        QUOTE_TYPE_MAP.put(QUOTE_TYPE_YFK, "预付款");
        QUOTE_TYPE_MAP.put(QUOTE_TYPE_JDK, "进度款");
        QUOTE_TYPE_MAP.put(QUOTE_TYPE_JSK, "结算款");
    }
}
