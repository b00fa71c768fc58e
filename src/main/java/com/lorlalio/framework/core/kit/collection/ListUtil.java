package com.lorlalio.framework.core.kit.collection;

import java.util.Collection;

/**
 * Null-safe checks of lists.
 */
public final class ListUtil {

    private ListUtil() {
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return !isEmpty(list);
    }
}
