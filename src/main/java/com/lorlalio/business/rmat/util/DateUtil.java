/*
 * Date helpers for the rental material bills, built on Calendar in the JVM's default time zone and
 * on a new SimpleDateFormat for each call. Every Date argument must be non-null, except in
 * formatDate and formatSeconds, which return null for null. The day-level helpers first move dates
 * to midnight with beginOfDate, so the time of day drops out of their results.
 */
package com.lorlalio.business.rmat.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 周转材料的日期工具：比较（-1 早于、0 相同、1 晚于）、加减、拼接与格式化。
 */
public class DateUtil {

    private DateUtil() {
    }

    /**
     * A fresh Calendar for each call means the static helpers share no mutable state.
     */
    private static Calendar calendar(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c;
    }

    private static Date add(Date date, int field, int amount) {
        Calendar c = calendar(date);
        // Calendar.add adjusts the larger fields as needed. For example, adding one month to the
        // 31st lands on the last day of a shorter month.
        c.add(field, amount);
        return c.getTime();
    }

    /** 比较两个时间（到毫秒） */
    public static int compareDate(Date a, Date b) {
        return Integer.signum(a.compareTo(b));
    }

    /** 只比较日期（不看时分秒） */
    public static int compareDay(Date a, Date b) {
        return compareDate(beginOfDate(a), beginOfDate(b));
    }

    /** 比较两个同格式的日期字符串（如 yyyy-MM） */
    public static int compareDateStr(String a, String b) {
        // The comparison is lexical, so it orders correctly only when both strings use the same
        // zero-padded format.
        return Integer.signum(a.compareTo(b));
    }

    /** 两个日期相差的整月数与余下的天数：{月, 日} */
    public static int[] dayCompare(Date start, Date end) {
        Calendar s = calendar(beginOfDate(start));
        Calendar e = calendar(beginOfDate(end));
        // This is the raw month difference. Example: start on the 20th and end on the 10th of the
        // next month gives 1. Start plus one month then falls after end, so months drops to 0 and
        // the days are counted from start.
        int months = (e.get(Calendar.YEAR) - s.get(Calendar.YEAR)) * 12 + e.get(Calendar.MONTH) - s.get(Calendar.MONTH);
        Calendar m = calendar(s.getTime());
        m.add(Calendar.MONTH, months);
        if (m.after(e)) {
            months--;
            m = calendar(s.getTime());
            m.add(Calendar.MONTH, months);
        }
        // The day count is the millisecond gap between the two midnights, divided by a day's
        // milliseconds with integer division.
        int days = (int) ((e.getTimeInMillis() - m.getTimeInMillis()) / 86400000L);
        return new int[]{months, days};
    }

    /** 起止日期之间的天数，两端都算 */
    public static Integer getSubDay(Date end, Date start) {
        long diff = beginOfDate(end).getTime() - beginOfDate(start).getTime();
        // The gap is rounded to whole days, then 1 is added so both ends count. The same day gives
        // 1 and the next day gives 2; an end one day before start gives 0.
        return (int) Math.round(diff / 86400000.0) + 1;
    }

    /** 两个月份（按 sdf 的格式）相差的月数 */
    public static int subMonth(String start, String end, SimpleDateFormat sdf) {
        try {
            Calendar s = calendar(sdf.parse(start));
            Calendar e = calendar(sdf.parse(end));
            // Only the year and the month of the parsed values are used, so any day in the pattern
            // has no effect.
            return (e.get(Calendar.YEAR) - s.get(Calendar.YEAR)) * 12 + e.get(Calendar.MONTH) - s.get(Calendar.MONTH);
        } catch (ParseException ex) {
            // A parse failure becomes an unchecked IllegalArgumentException that wraps the
            // ParseException.
            throw new IllegalArgumentException(ex);
        }
    }

    /** 日期部分取自 date，时分秒取自 time */
    public static Date concatDate(Date date, Date time) {
        Calendar d = calendar(date);
        Calendar t = calendar(time);
        d.set(Calendar.HOUR_OF_DAY, t.get(Calendar.HOUR_OF_DAY));
        d.set(Calendar.MINUTE, t.get(Calendar.MINUTE));
        d.set(Calendar.SECOND, t.get(Calendar.SECOND));
        d.set(Calendar.MILLISECOND, t.get(Calendar.MILLISECOND));
        return d.getTime();
    }

    /**
     * Midnight at the start of the day, in the default time zone.
     */
    public static Date beginOfDate(Date date) {
        Calendar c = calendar(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    public static Date endOfDate(Date date) {
        Calendar c = calendar(date);
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        // The millisecond is set to 0, so the result is 23:59:59.000. Instants later within that
        // last second compare as after it.
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    public static Date dayAddOne(Date date) {
        return add(date, Calendar.DATE, 1);
    }

    public static Date daySubOne(Date date) {
        return add(date, Calendar.DATE, -1);
    }

    public static Date monthAddOne(Date date) {
        return add(date, Calendar.MONTH, 1);
    }

    public static Date addMonths(Date date, int months) {
        return add(date, Calendar.MONTH, months);
    }

    public static Date addDays(Date date, int days) {
        return add(date, Calendar.DATE, days);
    }

    public static Date addSeconds(Date date, int seconds) {
        return add(date, Calendar.SECOND, seconds);
    }

    /** date 所在月的第 day 日（月内天数不足时取月末） */
    public static Date monthDay(Date date, Integer day) {
        Calendar c = calendar(beginOfDate(date));
        // day is capped at the month's length: 31 in a 30-day month gives the 30th. day is
        // unboxed, so null throws.
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return c.getTime();
    }

    /** 两个时间是否同一天 */
    public static boolean isSameDay(Date a, Date b) {
        return compareDay(a, b) == 0;
    }

    /** date 所在月的天数 */
    public static int getDaysOfMonth(Date date) {
        return calendar(date).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** date 的上一个月同日，按 pattern 格式化 */
    public static String getLastMonth(Date date, String pattern) {
        // Calendar.add keeps the result inside the month, so from the 31st, one month back gives
        // that month's last day.
        return new SimpleDateFormat(pattern).format(add(date, Calendar.MONTH, -1));
    }

    public static String formatDate(Date date) {
        // Formats as yyyy-MM-dd in the default zone.
        return date == null ? null : new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    public static String formatSeconds(Date date) {
        return date == null ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    /** yyyy-MM-dd 的日期 */
    public static Date parseDate(String text) {
        try {
            // SimpleDateFormat is lenient by default, so out-of-range fields such as a 13th month
            // roll over into the next year instead of failing.
            return new SimpleDateFormat("yyyy-MM-dd").parse(text);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
