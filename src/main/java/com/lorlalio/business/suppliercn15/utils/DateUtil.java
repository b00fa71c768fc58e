package com.lorlalio.business.suppliercn15.utils;

import java.util.Calendar;
import java.util.Date;

/**
 * Date helpers of the supplier services.
 */
public class DateUtil {

    /**
     * The date the given number of months after date (before it when months is negative).
     */
    public static Date monthAdd(Date date, Integer months) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MONTH, months);
        return calendar.getTime();
    }
}
