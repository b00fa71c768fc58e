/*
 * Holds process-wide static settings; every field is public and non-final, so any code can
 * reassign them.
 */
package com.lorlalio.business.profinance.utils;

import java.util.HashMap;
import java.util.Map;

public final class FinanceConstants {
    public static String POOL_NAME_SPLIT = "-@@-";
    public static String DATABASEPATH = "";
    /**
     * Starts empty; each outer key maps to its own map of named values.
     */
    public static Map<String,Map<String,Object>> configStaticMap = new HashMap<String,Map<String,Object>>();
    public static Integer MINIMUM_IDLE = 1;
    public static Integer MAXIMUM_POOL_SIZE = 10;
}
