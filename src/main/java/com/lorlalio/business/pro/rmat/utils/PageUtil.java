package com.lorlalio.business.pro.rmat.utils;

import java.util.List;

/**
 * One page of a list that was read whole.
 */
public class PageUtil {

    /**
     * The items of the 1-based page pageIndex of pageSize items; a page past the end is empty.
     */
    public static <T> List<T> listToPage(List<T> list, int pageIndex, int pageSize) {
        int from = Math.min(Math.max(pageIndex - 1, 0) * pageSize, list.size());
        return list.subList(from, Math.min(from + pageSize, list.size()));
    }
}
