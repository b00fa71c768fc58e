package com.lorlalio.business.outrmat.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date helpers of the rent-out side.
 */
public class DateUtil {

    /** -1, 0 or 1 as a is before, at or after b (to the millisecond). */
    public static int compareDate(Date a, Date b) {
        return a.compareTo(b);
    }

    /** yyyy-MM-dd */
    public static String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }
}
