package com.lorlalio.business.zdssupbusiness.material.util;

import com.alibaba.fastjson.JSONArray;

import java.util.Collections;
import java.util.List;

import org.springframework.stereotype.Component;

@Component("pageUtil")
public class PageUtil<T> {
    /**
     * current is 1-based, and size -1 returns the whole list. For example, 23 items at size 10,
     * page 3, gives indexes 20–22. A page past the end, or below 1, is empty. The
     * result is a view backed by the original list.
     */
    public static <T> List<T> listToPage(List<T> list, int current, int size) {
        if (size == -1) {
            return list;
        }
        current = (current - 1) * size;
        Integer total = list.size();
        if (current < 0 || current > total) {
            return Collections.emptyList();
        }
        if (current + size > total) {
            return list.subList(current, total);
        }
        return list.subList(current, total > size?current + size: current + total);
    }

    public static JSONArray listToPage(JSONArray array, int current, int size) {
        if (size == -1) {
            return array;
        }
        current = (current - 1) * size;
        Integer total = array.size();
        if (current < 0 || current > total) {
            return new JSONArray();
        }
        if (current + size > total) {
            return new JSONArray(array.subList(current, total));
        }
        return new JSONArray(array.subList(current, total > size?current + size: current + total));
    }

    /**
     * Uses ceiling division: 23 items at size 10 give 3 pages, and 0 items give 0. A size of -1
     * counts as one page.
     */
    public static Integer getPages(Integer total, Integer size) {
        Integer pages = 0;
        if(size == -1){
            pages = 1;
        } else{
            if(total%size > 0){
                pages = (total/size) + 1;
            }else if(total % size ==0){
                pages = total / size;
            }
        }
        return pages;
    }
}
