package com.lorlalio.business.zdsmaterial.util;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

/**
 * Dates of the zds material bills: day arithmetic, comparison and the texts of messages and quota years.
 */
public class DateUtil {

    private DateUtil() {
    }

    public static Date addDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, days);
        return calendar.getTime();
    }

    public static int compareDate(Date a, Date b) {
        return Integer.signum(a.compareTo(b));
    }

    /** yyyy-MM-dd HH:mm:ss */
    public static String formatSeconds(Date date) {
        return date == null ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    /** The year, e.g. 2024. */
    public static String getYearStr(Date date) {
        return new SimpleDateFormat("yyyy").format(date);
    }

    /** The month in two digits, e.g. 03. */
    public static String getMonthStr(Date date) {
        return new SimpleDateFormat("MM").format(date);
    }

    /** The earliest of the given dates that are not null; null when there is none. */
    public static Date minDate(Date... dates) {
        return Arrays.stream(dates).filter(Objects::nonNull).min(Date::compareTo).orElse(null);
    }
}
