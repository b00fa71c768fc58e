package com.lorlalio.business.zdssupplier.common.utils;

import java.util.Date;

/**
 * Dates of the suppliers' bills: a company lookup's validity.
 */
public class DateUtil {

    private DateUtil() {
    }

    /** The date that many days after the given one. */
    public static Date addDays(Date date, int days) {
        return com.lorlalio.framework.core.kit.time.DateUtil.addDays(date, days);
    }

    /** Below 0 when a is before b, 0 when the same, above 0 when after. */
    public static int compareDate(Date a, Date b) {
        return a.compareTo(b);
    }
}
