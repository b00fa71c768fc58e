/*
 * Pages an in-memory list by turning a 1-based page number into a start offset and returning a
 * subList view of that range.
 */
package com.lorlalio.business.test.util;

import java.util.Collections;
import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Splits an in-memory list into pages; page numbers start at 1.
 */
@Component("assistPageUtil")
public class PageUtil <T>{
    public static <T> List<T> listToPage(List<T> list, int currentPage, int size) {
        // The page number is reused as the start offset, so page 2 with size 10 starts at index
        // 10.
        currentPage = (currentPage-1) * size;
        Integer total = list.size();
        // Page 0 or below gives a negative offset, and a page past the end returns an empty list.
        if(currentPage < 0 || currentPage > total){
            return Collections.emptyList();
        }
        // On a partial last page the slice is cut at the list's end.
        if(currentPage+size > total){
            return list.subList(currentPage, total);
        }
        int pageSize = total > size ? currentPage+size : currentPage+total;

        return list.subList(currentPage, pageSize);
    }
}
