package com.lorlalio.framework.core.kit.time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Dates to and from text in a given pattern.
 */
public final class DateFormatUtil {

    private DateFormatUtil() {
    }

    public static String formatDate(String pattern, Date date) {
        return date == null ? null : new SimpleDateFormat(pattern).format(date);
    }

    /**
     * Text that does not fit the pattern is refused with a ParseException.
     */
    public static Date parseDate(String pattern, String text) throws ParseException {
        return text == null ? null : new SimpleDateFormat(pattern).parse(text);
    }
}
