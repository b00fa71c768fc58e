package com.lorlalio.business.zdssupbusiness.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Dates of the suppliers' side: days yyyy-MM-dd, times yyyy-MM-dd HH:mm:ss.
 */
public class DateUtil {

    private static final String DAY = "yyyy-MM-dd";

    private static final String SECONDS = "yyyy-MM-dd HH:mm:ss";

    public static Date addDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, days);
        return calendar.getTime();
    }

    /** Below, at or above zero as first is before, at or after second. */
    public static int compareDate(Date first, Date second) {
        return first.compareTo(second);
    }

    public static String formatDate(Date date) {
        return date == null ? null : new SimpleDateFormat(DAY).format(date);
    }

    public static String formatSeconds(Date date) {
        return date == null ? null : new SimpleDateFormat(SECONDS).format(date);
    }

    /** The time (yyyy-MM-dd HH:mm:ss) or the day (yyyy-MM-dd) of the text. */
    public static Date parseDate(String text) {
        try {
            return new SimpleDateFormat(text.length() > DAY.length() ? SECONDS : DAY).parse(text);
        } catch (ParseException e) {
            throw new IllegalArgumentException("日期格式不正确：" + text, e);
        }
    }
}
