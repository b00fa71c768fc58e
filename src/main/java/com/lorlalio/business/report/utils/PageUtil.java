package com.lorlalio.business.report.utils;

import java.util.Collections;
import java.util.List;

import org.springframework.stereotype.Component;

@Component("financePageUtil")
public class PageUtil<T> {

    /**
     * pageNum is 1-based. With 25 items and pageSize 10, page 2 gives items 10..19 and page 3
     * gives 20..24. The result is a subList view, not a copy.
     */
    public static <T> List<T> listToPage(List<T> list, int pageNum, int pageSize) {
        // The page number is reused as the start offset. A start past the list size, or below 0,
        // gives an empty page.
        pageNum = (pageNum - 1) * pageSize;
        Integer count = list.size();
        if (pageNum < 0 || pageNum > count) {
            return Collections.emptyList();
        }
        //开始位置加页大小超过总数时,直接取list的剩余部分
        if (pageNum + pageSize > count) {
            return list.subList(pageNum, count);
        }
        return list.subList(pageNum, count > pageSize ? pageNum + pageSize : pageNum + count);
    }
}
