package com.lorlalio.framework.core.kit.collection;

import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.List;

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

    /** The list cut into consecutive pieces of size (the last may be shorter). */
    public static <T> List<List<T>> partition(List<T> list, int size) {
        return Lists.partition(list, size);
    }
}
