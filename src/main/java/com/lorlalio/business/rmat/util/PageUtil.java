/*
 * Returns one page of an in-memory list by turning the one-based page number into a start offset
 * and taking a subList view, or an empty list when that offset is negative or past the end.
 */
package com.lorlalio.business.rmat.util;

import java.util.Collections;
import java.util.List;

import org.springframework.stereotype.Component;

@Component("assistPageUtil")
public class PageUtil<T> {
    /**
     * list手动分页
     *
     * @param pageNum     从1开始
     */
    public static <T> List<T> listToPage(List<T> tList, int pageNum, int pageSize) {

        int start = (pageNum - 1) * pageSize;
        Integer listSize = tList.size();
        if (start < 0 || start > listSize) {
            return Collections.emptyList();
        }
        // A last partial page stops at the list end, e.g. 25 items, pageSize 10, pageNum 3 gives
        // start 20 and items 20 to 24.
        if ((start + pageSize) > listSize) {
            return tList.subList(start, listSize);
        }
        return tList.subList(start, listSize > pageSize ? start + pageSize : start + listSize);
    }

}
