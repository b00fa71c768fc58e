/*
 * Cuts a 1-based page out of a list as a subList view, or empty when out of range.
 */
package com.lorlalio.business.equipment.utils;

import java.util.Collections;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class PageUtil<T> {
    public static <T> List<T> listToPage(List<T> list, int current, int size){
        int start = (current - 1) * size;
        Integer end = list.size();
        if (start < 0 || start > end) {
            return Collections.emptyList();
        }
        // E.g. 25 items, page 3, size 10: start 20, so subList(20, 25).
        if (start + size > end) {
            return list.subList(start, end);
        }
        return list.subList(start, end > size ? start + size : start + end);
    }
}
