/*
 * Converts between Date and text with a SimpleDateFormat built fresh on each call from the
 * caller's pattern. A null date or null text gives null in both directions. Parsing is strict: the
 * parser is non-lenient and must consume the whole text, so trailing characters are refused.
 */
package com.lorlalio.framework.core.kit.time;

import java.text.ParseException;
import java.text.ParsePosition;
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
        if (text == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        // Non-lenient, so an out-of-range field such as month 13 fails instead of rolling over
        // into the next year.
        format.setLenient(false);
        ParsePosition position = new ParsePosition(0);
        Date date = format.parse(text, position);
        if (date == null || position.getIndex() != text.length()) {
            throw new ParseException("Unparseable date: \"" + text + "\"",
                    position.getErrorIndex() >= 0 ? position.getErrorIndex() : position.getIndex());
        }
        return date;
    }
}
