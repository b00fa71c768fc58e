/*
 * Sorts a list in place with a comparator that reads indexCode and id through a Spring
 * BeanWrapper, so any bean type works. A type lacking either property yields null for it, and
 * nulls sort last.
 */
package com.lorlalio.business.pro.income.utils;

import java.util.Comparator;
import java.util.List;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;

/**
 * Sorts the flat rows of a budget group into their tree order: by indexCode ("1.2" before "1.10"),
 * rows without one last, in the order of their ids.
 */
public class SortUtil<T> {

    public void entryListToSort(List<T> list) {
        if (list == null) {
            return;
        }
        // Rows with equal or both-null index codes fall back to id order.
        list.sort(Comparator.comparing((T row) -> (String) value(row, "indexCode"), Comparator.nullsLast(SortUtil::compareCodes))
                .thenComparing(row -> (Long) value(row, "id"), Comparator.nullsLast(Comparator.naturalOrder())));
    }

    private static Object value(Object row, String property) {
        BeanWrapper bean = PropertyAccessorFactory.forBeanPropertyAccess(row);
        return bean.isReadableProperty(property) ? bean.getPropertyValue(property) : null;
    }

    /**
     * Compares the digit runs as numbers, part by part. "1.2" against "1.10" gives [1,2] and
     * [1,10], so 2 < 10 puts "1.2" first. If the shared parts are equal, fewer parts come first
     * ("1.2" before "1.2.1"). If the lengths also match, plain string order decides ("1-2" against
     * "1.2").
     */
    private static int compareCodes(String a, String b) {
        String[] x = a.split("\\D+");
        String[] y = b.split("\\D+");
        for (int i = 0; i < Math.min(x.length, y.length); i++) {
            // A code starting with a non-digit splits with an empty first part ("A1" gives ["",
            // "1"]); empty parts compare as strings, so they sort before digits. A digit run too
            // long for a long makes parseLong throw NumberFormatException.
            int c = x[i].isEmpty() || y[i].isEmpty() ? x[i].compareTo(y[i]) : Long.compare(Long.parseLong(x[i]), Long.parseLong(y[i]));
            if (c != 0) {
                return c;
            }
        }
        return x.length != y.length ? Integer.compare(x.length, y.length) : a.compareTo(b);
    }
}
