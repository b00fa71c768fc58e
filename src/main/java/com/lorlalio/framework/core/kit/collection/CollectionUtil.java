/*
 * Null-safe emptiness checks for any Collection: null counts as empty, so isNotEmpty(null) is
 * false.
 */
package com.lorlalio.framework.core.kit.collection;

import java.util.Collection;

/**
 * Null-safe checks of collections.
 */
public final class CollectionUtil {

    private CollectionUtil() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }
}
