/*
 * Each call reads a fresh Calendar in the JVM's default time zone, so the values roll over at that
 * zone's midnight.
 */
package com.lorlalio.business.costinspection.utils;

import java.util.Calendar;

/**
 * The current year and month (1 to 12).
 */
public final class DateUtil {

    private DateUtil() {
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getMonth() {
        // Calendar.MONTH is 0 for January, so adding 1 returns 1 for January through 12 for
        // December.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }
}
