package com.lorlalio.business.wzxt.util;

import java.util.Collections;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class PageUtil<T> {
    /**
     * A page below 1 returns an empty list.
     */
    public static <T> List<T> listToPage(List<T> list, int currentPage, int pageSize) {
        // turn the 1-based page number into the start index
        currentPage = (currentPage - 1) * pageSize;
        Integer listSize = list.size();
        if (currentPage < 0)
            return Collections.emptyList();
        // Page 3 of size 10 over 25 items returns items 20 to 24. A page past the end returns an
        // empty list.
        if (currentPage + pageSize > listSize)
            return list.subList(Math.min(currentPage, listSize), listSize);
        return list.subList(currentPage, (listSize > pageSize) ? (currentPage + pageSize) : (currentPage + listSize));
    }
}
