package com.lorlalio.business.income.consts;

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
        c.set(c.get(Calendar.YEAR), Calendar.JANUARY, 1);
        return format(c.getTime(), pattern);
    }
}
