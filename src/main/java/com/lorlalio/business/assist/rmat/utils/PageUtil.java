/*
 * Cuts one 1-based page of `size` items out of a list, returning a `subList` view of the input.
 */
package com.lorlalio.business.assist.rmat.utils;

import java.util.Collections;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class PageUtil<T> {
    public static <T> List<T> listToPage(List<T> list, int current, int size) {
        // 起始下标 = (当前页码-1)*每页数量
        current = (current - 1) * size;
        Integer total = list.size();
        // Page 0 or below gives a negative start, so the result is empty; a start exactly at
        // `total` passes and yields an empty `subList`.
        if (current < 0 || current > total) {
            return Collections.emptyList();
        }
        // 剩余数据不足一页时，截取到末尾
        if ((current + size) > total) {
            // Example: page 3, size 10, 25 items gives start 20, and 30 > 25, so items 20 to 24.
            return list.subList(current, total);
        } else {
            // 剩余数据足够一页
            return list.subList(current, total > size ? // 下页角标
                    (current + size) : // 总数不大于每页个数
                    (current + total));
        }
    }
}
