/*
 * Formats the current moment as text through DateFormatUtil.
 */
package com.lorlalio.business.plan.util;

import com.lorlalio.framework.core.kit.time.DateFormatUtil;

import java.util.Date;

/**
 * 日期工具
 */
public final class DateUtil {

    /**
     * The private constructor keeps this static-only holder from being instantiated.
     */
    private DateUtil() {
    }

    /**
     * 当前时间按 pattern 格式化，pattern 为空时取 yyyy-MM-dd
     */
    public static String getCurrentDay(String pattern) {
        // Only null falls back to yyyy-MM-dd; an empty pattern is passed through to formatDate as
        // it is.
        return DateFormatUtil.formatDate(pattern == null ? "yyyy-MM-dd" : pattern, new Date());
    }
}
