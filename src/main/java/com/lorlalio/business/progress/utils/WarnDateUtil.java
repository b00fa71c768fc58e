package com.lorlalio.business.progress.utils;

import com.lorlalio.business.plan.utils.DateUtil;

import java.util.Date;

/**
 * Date comparisons of the progress warnings.
 */
public final class WarnDateUtil {

    private WarnDateUtil() {
    }

    /** Compares the calendar days of the dates (negative when a is the earlier); 0 when one is missing. */
    public static int compareDate(Date a, Date b) {
        return DateUtil.compareDay(a, b);
    }
}
