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

    /**
     * The date of a yyyy-MM-dd text; null when the text is not such a date.
     */
    public static Date createDate(String text) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            format.setLenient(false);
            return format.parse(text);
        } catch (java.text.ParseException | NullPointerException e) {
            return null;
        }
    }
}
