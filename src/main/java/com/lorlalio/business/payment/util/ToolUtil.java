package com.lorlalio.business.payment.util;

import java.util.Collection;
import java.util.Map;

/**
 * Emptiness checks of the payment apply tree.
 */
public class ToolUtil {

    private ToolUtil() {
    }

    /**
     * False for null, a blank text, an empty collection, map or array.
     */
    public static boolean isNotEmpty(Object o) {
        if (o == null) {
            return false;
        }
        if (o instanceof CharSequence) {
            return ((CharSequence) o).toString().trim().length() > 0;
        }
        if (o instanceof Collection) {
            return !((Collection<?>) o).isEmpty();
        }
        if (o instanceof Map) {
            return !((Map<?, ?>) o).isEmpty();
        }
        if (o instanceof Object[]) {
            return ((Object[]) o).length > 0;
        }
        return true;
    }
}
