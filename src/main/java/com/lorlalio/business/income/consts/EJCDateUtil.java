/*
 * Static helpers that turn Dates into strings and back under a caller's SimpleDateFormat pattern.
 * A new formatter is built on each call, since SimpleDateFormat holds mutable state and is not
 * thread-safe.
 */
package com.lorlalio.business.income.consts;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期格式化
 */
public class EJCDateUtil {

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    public static String getCurrentDay(String pattern) {
        return format(new Date(), pattern);
    }

    /** 今年一月一日 */
    public static String getFirstDayOfCurrentYear(String pattern) {
        Calendar c = Calendar.getInstance();
        // Only year, month and day are set; the time of day stays that of the call.
        c.set(c.get(Calendar.YEAR), Calendar.JANUARY, 1);
        return format(c.getTime(), pattern);
    }

    /** 按 pattern 解析的日期；为空或不合格式时为 null */
    public static Date parseDate(String date, String pattern) {
        if (date == null || date.trim().isEmpty()) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        // Strict parsing: under yyyy-MM a month of 13 fails and yields null rather than rolling
        // into the next year.
        format.setLenient(false);
        try {
            return format.parse(date.trim());
        } catch (ParseException e) {
            return null;
        }
    }
}
