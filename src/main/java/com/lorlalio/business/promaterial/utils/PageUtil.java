package com.lorlalio.business.promaterial.utils;

import com.alibaba.fastjson.JSONArray;

import java.util.Collections;
import java.util.List;

/**
 * 分页包装类
 */
public class PageUtil<T> {


    /**
     * list 分页
     * @param list 原始list
     * @param current 页码
     * @param size 每页数量
     */
    public static <T> List<T> listToPage(List<T> list, int current, int size){

        //查询所有
        if(size == -1)
            return list;
        // 计算起始下标
        current = (current - 1) * size;
        Integer total = list.size();
        if(current < 0 || current > total) {
            return Collections.emptyList();
        }

        // A page running past the end returns only the tail, e.g. 25 items, page 3, size 10 start
        // at index 20 and return items 20 to 24.
        if(current + size > total) {
            return list.subList(current, total);
        }else {
            return list.subList(current, total > size ? current + size : current + total);
        }
    }

    /**
     * JSONArray 分页
     * @param array 原始JSONArray
     * @param current 页码
     * @param size 每页数量
     */
    public static JSONArray listToPage(JSONArray array, int current, int size){

        //查询所有
        if(size == -1)
            return array;
        // 计算起始下标
        current = (current - 1) * size;
        Integer total = array.size();
        if(current < 0 || current > total) {
            return new JSONArray();
        }

        if(current + size > total) {
            // The sublist is wrapped so the result is a JSONArray, like the input.
            return new JSONArray(array.subList(current, total));
        }else {
            return new JSONArray(array.subList(current, total > size ? current + size : current + total));
        }
    }

    /**
     * 获得页数
     * @param total 分页前总数
     * @param size 分页数量
     * @return 页数
     */
    public static Integer getPages(Integer total, Integer size){
        Integer pages = 0;
        // Size -1 means no paging, so everything counts as one page.
        if(size == -1){
            pages = 1;
        }else {
            // Pages round up: 25 items at size 10 give 3 pages, while 20 items give 2.
            if(total % size > 0){
                pages = total / size + 1;
            }else if(total % size == 0){
                pages = total / size;
            }
        }
        return pages;
    }

}
