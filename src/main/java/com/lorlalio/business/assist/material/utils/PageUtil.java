package com.lorlalio.business.assist.material.utils;

import java.util.Collections;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class PageUtil<T> {
    /**
     * Pages are 1-based, and the result is a view of the input list. A page that starts past the
     * end of the list is empty.
     */
    public static <T> List<T> listToPage(List<T> list, int current, int size) {
        // 起始下标 = (当前页码-1)*每页数量
        current = (current - 1) * size;
        Integer total = list.size();
        if (current < 0 || current > total) {
            return Collections.emptyList();
        }
        // 剩余数据不足一页时，截取到末尾
        if ((current + size) > total) {
            return list.subList(current, total);
        } else {
            // 剩余数据足够一页
            return list.subList(current, total > size ? // 下页角标
                    (current + size) : // 总数不大于每页个数
                    (current + total));
        }
    }
}
