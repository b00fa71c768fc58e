/*
 * Splits lists into 1-based pages and counts pages, with pageSize -1 meaning a single page holding
 * everything. The two listToPage methods share the same offset and bounds logic, and getPages
 * rounds up to match them.
 */
package com.lorlalio.business.pro.home.util;

import com.alibaba.fastjson.JSONArray;

import java.util.Collections;
import java.util.List;

public class PageUtil<T> {

    /**
     * pageNum starts at 1, and pageSize -1 returns the whole list. For example, pageNum 2 and
     * pageSize 10 over 25 items gives offset 10 and items 10 to 19. A page past the last item, or
     * below 1, is empty.
     */
    public static <T> List<T> listToPage(List<T> list, int pageNum, int pageSize) {
        if (pageSize == -1) {
            return list;
        }
        // From here on, pageNum holds the start offset.
        pageNum = (pageNum - 1) * pageSize;
        Integer size = list.size();
        if (pageNum < 0 || pageNum > size) {
            return Collections.emptyList();
        }
        // Last partial page: 25 items, page 3, size 10 gives offset 20 and subList(20, 25).
        if (pageNum + pageSize > size) {
            return list.subList(pageNum, size);
        }
        // Here pageNum + pageSize is at most size, so either branch ends at pageNum + pageSize.
        return list.subList(pageNum, size > pageSize ? pageNum + pageSize : pageNum + size );
    }

    /**
     * Same slicing as the generic method, with each result wrapped in a JSONArray.
     */
    public static JSONArray listToPage(JSONArray data, int pageNum, int pageSize) {
        if (pageSize == -1) {
            return data;
        }
        pageNum = (pageNum - 1) * pageSize;
        Integer size = data.size();
        if (pageNum < 0 || pageNum > size) {
            return new JSONArray();
        }
        if (pageNum + pageSize > size) {
            return new JSONArray(data.subList(pageNum, size));
        }
        return new JSONArray(data.subList(pageNum, size > pageSize ? pageNum + pageSize : pageNum + size ));
    }



    public static Integer getPages(Integer size, Integer pageSize){
        Integer pages = 0;
        if (pageSize == -1) {
            pages = 1;
        }else {
            // Rounds up: 25 items at 10 per page is 2 remainder 5, so 3 pages; 0 items gives 0.
            if (size%pageSize > 0) {
                pages  = size / pageSize + 1;
            }else if (size%pageSize == 0) {
                pages  = size / pageSize;
            }
        }

        return pages;
    }
}
