package com.lorlalio.business.progress.utils;

import com.lorlalio.framework.core.exception.BusinessException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Calendar;
import java.util.Date;

/**
 * Helpers over dates written as yyyy-MM-dd text.
 */
public final class DateUtil2 {

    private DateUtil2() {
    }

    /**
     * Compares two yyyy-MM-dd dates: negative when a is earlier, 0 when the same day, positive
     * when later.
     */
    public static int compareTime(String a, String b) {
        return LocalDate.parse(a).compareTo(LocalDate.parse(b));
    }

    /**
     * The date days after date (before when negative), in the format df.
     */
    public static String dateAdd(SimpleDateFormat df, String date, int days) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(df.parse(date));
            calendar.add(Calendar.DAY_OF_MONTH, days);
            return df.format(calendar.getTime());
        } catch (ParseException e) {
            throw new BusinessException("日期格式错误：" + date);
        }
    }

    /**
     * The Monday of the week that lies weeks weeks before the current one, in the format df.
     */
    public static String getWeekOfMonthStartDate(SimpleDateFormat df, int weeks) {
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY).minusWeeks(weeks);
        return df.format(Date.from(monday.atStartOfDay(ZoneId.systemDefault()).toInstant()));
    }
}
