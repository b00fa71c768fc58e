package com.lorlalio.framework.core.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Formats the current date and time by a pattern.
 */
public final class DateFormater {

    private static final DateFormater INSTANCE = new DateFormater();

    private DateFormater() {
    }

    public static DateFormater getInstance() {
        return INSTANCE;
    }

    public String format(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }
}
