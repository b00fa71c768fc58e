/*
 * Date-to-text helpers in which a null date formats to null.
 */
package com.lorlalio.business.finance.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期格式化
 */
public class DateUtil {

    public static String format(Date date, String pattern) {
        // A new formatter is built on each call, so no formatter state is shared between threads.
        return date == null ? null : new SimpleDateFormat(pattern).format(date);
    }

    /** yyyy-MM-dd */
    public static String formatDate(Date date) {
        return format(date, "yyyy-MM-dd");
    }

    /** 当前时间，yyyy-MM-dd HH:mm:ss */
    public static String now() {
        return format(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * The current time is formatted with the caller's pattern.
     */
    public static String getCurrentDay(String pattern) {
        return format(new Date(), pattern);
    }
}
