package com.lorlalio.framework.core.util;

import com.lorlalio.framework.core.kit.time.DateFormatUtil;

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

    /** The current date and time. */
    public static Date getCurrentDate() {
        return new Date();
    }

    public String format(String pattern) {
        return DateFormatUtil.formatDate(pattern, new Date());
    }
}
