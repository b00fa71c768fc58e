/*
 * Cuts one page out of an in-memory list by treating offset as a 1-based page number.
 */
package com.lorlalio.business.zdsmaterial.util;

import java.util.Collections;
import java.util.List;

import org.springframework.stereotype.Component;

@Component("pageUtil")
public class PageUtil<T> {
    public static <T> List<T> listToPage(List<T> list, int offset, int limit) {
        // For example, offset 3 and limit 10 start at index 20.
        int fromIndex = (offset - 1) * limit;
        Integer toIndex = list.size();
        // A page number below 1, or a start past the list's end, yields an empty list.
        if(fromIndex < 0 || fromIndex > toIndex){
            return Collections.emptyList();
        }
        if(fromIndex + limit > toIndex){
            return list.subList(fromIndex, toIndex);   //解决方案：如果要截取的数据不够一页，直接截取到最后一条
        }else {
            // Here a full page fits, so when size is at most limit, fromIndex is 0 and the end is
            // the list size.
            return list.subList(fromIndex, toIndex > limit ? fromIndex + limit : fromIndex + toIndex);
        }
    }
}
