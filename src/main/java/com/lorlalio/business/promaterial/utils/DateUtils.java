package com.lorlalio.business.promaterial.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date text of the material service.
 */
public class DateUtils {

    private DateUtils() {
    }

    public static String formatDate(Date date, String pattern) {
        return date == null ? null : new SimpleDateFormat(pattern).format(date);
    }

    /**
     * The day (yyyy-MM-dd) of the date.
     */
    public static String transformationDefaultDate(Date date) {
        return formatDate(date, "yyyy-MM-dd");
    }
}
