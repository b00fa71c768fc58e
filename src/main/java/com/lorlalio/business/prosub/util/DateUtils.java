package com.lorlalio.business.prosub.util;

import java.util.Date;

/**
 * Date helpers of the prosub imports.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /**
     * The date of the text in the given pattern; null for a text that does not match it.
     */
    public static Date createDate(String date, String pattern) {
        return ToolUtil.parseDate(date, pattern);
    }
}
