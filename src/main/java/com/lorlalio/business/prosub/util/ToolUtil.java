package com.lorlalio.business.prosub.util;

import java.lang.reflect.Array;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Map;

/**
 * Emptiness checks over any value (null, a blank-free empty string, an empty collection, map or
 * array) and date parsing, for the prosub imports.
 */
public final class ToolUtil {

    private ToolUtil() {
    }

    public static boolean isEmpty(Object o) {
        if (o == null) {
            return true;
        }
        if (o instanceof CharSequence) {
            return ((CharSequence) o).toString().trim().isEmpty();
        }
        if (o instanceof Collection) {
            return ((Collection<?>) o).isEmpty();
        }
        if (o instanceof Map) {
            return ((Map<?, ?>) o).isEmpty();
        }
        if (o.getClass().isArray()) {
            return Array.getLength(o) == 0;
        }
        return false;
    }

    public static boolean isNotEmpty(Object o) {
        return !isEmpty(o);
    }

    /**
     * The date of the text in the given pattern; null for a text that does not match it.
     */
    public static Date parseDate(String date, String pattern) {
        if (isEmpty(date)) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setLenient(false);
        try {
            return format.parse(date.trim());
        } catch (ParseException e) {
            return null;
        }
    }
}
