package com.lorlalio.business.utils;

import com.lorlalio.framework.core.exception.BusinessException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Day arithmetic and day text (yyyy-MM-dd) of the price library.
 */
public class DateUtils {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd";

    private DateUtils() {
    }

    /**
     * The date moved by the given number of days.
     */
    public static Date calculationDay(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    public static String transformationDefaultDate(Date date) {
        return date == null ? null : new SimpleDateFormat(DEFAULT_PATTERN).format(date);
    }

    /**
     * A date from its text: the day (yyyy-MM-dd) at its start, a longer text read by its day part.
     */
    public static Date createDate(String text) {
        try {
            return new SimpleDateFormat(DEFAULT_PATTERN).parse(text.trim());
        } catch (ParseException e) {
            throw new BusinessException("日期格式不正确：" + text);
        }
    }
}
