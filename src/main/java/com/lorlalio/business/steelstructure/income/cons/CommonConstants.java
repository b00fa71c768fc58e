/*
 * Holds shared string and integer status codes and two lookup maps that turn codes into display
 * labels; the maps are filled once when the class loads.
 */
package com.lorlalio.business.steelstructure.income.cons;

import java.util.HashMap;
import java.util.Map;

public class CommonConstants {

    public final static String QS = "1";

    public final static String QZ = "2";

    public final static String SP = "3";

    public final static String WPF = "0";

    public final static String YPF = "1";

    public final static String WTG = "2";

    public static final String WU = "3";

    /**
     * This field initializer must come before the static block below, or the puts would run while
     * the map is still null.
     */
    public static final Map<String, String> REPLY_STATUS_MAP = new HashMap<>();


    static {
        REPLY_STATUS_MAP.put(WPF, "未批复");
        REPLY_STATUS_MAP.put(YPF, "已批复");
        REPLY_STATUS_MAP.put(WTG, "未通过");
        REPLY_STATUS_MAP.put(WU, "无");
    }

    public static final Integer CLOSE = 1;

    public static final Integer OPEN = 0;

    public static final Integer WYY = 0;

    public static final Integer SLZ = 1;

    public static final Integer YSL = 2;

    /**
     * A lookup with an unlisted code, such as 3, returns null.
     */
    public static final Map<Integer, String> QUOTE_STATUS_MAP = new HashMap<>();


    static {
        QUOTE_STATUS_MAP.put(WYY, "未引用");
        QUOTE_STATUS_MAP.put(SLZ, "受理中");
        QUOTE_STATUS_MAP.put(YSL, "已受理");
    }
}
