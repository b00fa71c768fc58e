package com.lorlalio.business.pro.rmat.utils;

import java.util.Comparator;
import java.util.List;

import org.springframework.beans.BeanWrapperImpl;

/**
 * Sorts beans by one of their properties.
 */
public class SortUtil {

    /**
     * Sorts the list in place by the named property, ascending, rows without it last. A tree index
     * such as "1.10" is ordered by its numbers, after "1.2".
     */
    public <T> void entryListToSort(List<T> list, String property) {
        list.sort(Comparator.comparing((T e) -> new BeanWrapperImpl(e).getPropertyValue(property),
                Comparator.nullsLast(SortUtil::compareValues)));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compareValues(Object a, Object b) {
        if (a instanceof String && b instanceof String) {
            String[] x = ((String) a).split("\\D+");
            String[] y = ((String) b).split("\\D+");
            for (int i = 0; i < Math.min(x.length, y.length); i++) {
                int c = x[i].isEmpty() || y[i].isEmpty() ? x[i].compareTo(y[i]) : Long.compare(Long.parseLong(x[i]), Long.parseLong(y[i]));
                if (c != 0) {
                    return c;
                }
            }
            return x.length != y.length ? Integer.compare(x.length, y.length) : ((String) a).compareTo((String) b);
        }
        return ((Comparable) a).compareTo(b);
    }
}
