package com.lorlalio.business.outrmat.utils;

import java.util.Collections;
import java.util.List;

/**
 * One page (1-based) of a list that is already in memory.
 */
public class PageUtil {

    public static <T> List<T> listToPage(List<T> list, int current, int size) {
        int from = (current - 1) * size;
        if (from < 0 || from >= list.size()) {
            return Collections.emptyList();
        }
        return list.subList(from, Math.min(from + size, list.size()));
    }
}
