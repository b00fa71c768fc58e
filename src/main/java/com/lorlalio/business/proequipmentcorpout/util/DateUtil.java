/*
 * Static date helpers built on a default-zone Calendar. Each string result uses a new
 * SimpleDateFormat per call, so no formatter is shared between threads.
 */
package com.lorlalio.business.proequipmentcorpout.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 月末天数、上月同日与加天数
 */
public class DateUtil {

    /**
     * No instances; every member is static.
     */
    private DateUtil() {
    }

    /** date 所在月的天数 */
    public static int getDaysOfMonth(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** date 的上一个月同日，按 pattern 格式化 */
    public static String getLastMonth(Date date, String pattern) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Calendar clamps a day that the earlier month lacks, so March 31 gives the last day of
        // February.
        c.add(Calendar.MONTH, -1);
        return new SimpleDateFormat(pattern).format(c.getTime());
    }

    /** date 加 days 天，按 yyyy-MM-dd 格式化 */
    public static String addDay(Date date, int days) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // A negative days goes back, and add carries across month and year ends.
        c.add(Calendar.DATE, days);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }
}
