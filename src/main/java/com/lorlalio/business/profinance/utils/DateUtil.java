/*
 * Date helper that compares calendar days in the system time zone.
 */
package com.lorlalio.business.profinance.utils;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Date;

public final class DateUtil {

    private DateUtil() {
    }

    /**
     * 两个日期相差的天数（按日历日，不计时刻）：to 在 from 之后为正，之前为负
     */
    public static int differentDays(Date from, Date to) {
        // Times of day are dropped first, so 23:00 one day to 01:00 the next counts as 1.
        return (int) ChronoUnit.DAYS.between(toLocalDate(from), toLocalDate(to));
    }

    private static LocalDate toLocalDate(Date date) {
        return date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
    }
}
