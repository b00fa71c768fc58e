package com.lorlalio.business.zdsmaterial.util;

import java.util.Date;

/**
 * Day texts (yyyy-MM-dd) and day arithmetic of the zds price library: the price library's own, with addDays.
 */
public class DateUtils {

    private DateUtils() {
    }

    public static Date calculationDay(Date date, int days) {
        return com.lorlalio.business.utils.DateUtils.calculationDay(date, days);
    }

    public static Date addDays(Date date, int days) {
        return calculationDay(date, days);
    }

    public static String transformationDefaultDate(Date date) {
        return com.lorlalio.business.utils.DateUtils.transformationDefaultDate(date);
    }

    public static Date createDate(String text) {
        return com.lorlalio.business.utils.DateUtils.createDate(text);
    }
}
