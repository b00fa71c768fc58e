package com.lorlalio.framework.core.kit.time;

import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.Date;

/**
 * Date arithmetic.
 */
public final class DateUtil {

    private DateUtil() {
    }

    /**
     * The date that many days before the given one, at the same time of day.
     */
    public static Date subDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        return calendar.getTime();
    }

    public static Date addDays(Date date, int days) {
        return subDays(date, -days);
    }

    /** 0:00 of 1 January of the date's year. */
    public static Date beginOfYear(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(calendar.get(Calendar.YEAR), Calendar.JANUARY, 1, 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /** The calendar days from the day of from to the day of to (negative when to is earlier). */
    public static int daysBetween(Date from, Date to) {
        return (int) ChronoUnit.DAYS.between(from.toInstant().atZone(ZoneId.systemDefault()).toLocalDate(),
                to.toInstant().atZone(ZoneId.systemDefault()).toLocalDate());
    }
}
