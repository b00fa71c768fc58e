package com.lorlalio.business.plan.utils;

import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Date;

/**
 * Date helpers of the execution plans.
 */
public final class DateUtil {

    private DateUtil() {
    }

    /**
     * The days from the calendar day of end to that of start (start later gives a positive
     * number); 0 when either is missing.
     */
    public static Integer getBetweenDays(Date start, Date end) {
        if (start == null || end == null) {
            return 0;
        }
        ZoneId zone = ZoneId.systemDefault();
        return (int) ChronoUnit.DAYS.between(end.toInstant().atZone(zone).toLocalDate(),
                start.toInstant().atZone(zone).toLocalDate());
    }

    /**
     * The days from the calendar day of end to that of start, as getBetweenDays.
     */
    public static Integer getSubDay(Date start, Date end) {
        return getBetweenDays(start, end);
    }

    /** The day of the date at the hour given, on the hour; none for none. */
    public static Date setHours(Date date, int hour) {
        if (date == null) {
            return null;
        }
        ZoneId zone = ZoneId.systemDefault();
        return Date.from(date.toInstant().atZone(zone).toLocalDate().atTime(hour, 0).atZone(zone).toInstant());
    }

    /** Compares the calendar days of the dates (negative when a is the earlier day). */
    public static int compareDay(Date a, Date b) {
        return getBetweenDays(a, b);
    }
}
