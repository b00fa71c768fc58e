/*
 * Slices an in-memory list or a fastjson JSONArray into one 1-based page and counts the pages for
 * a total, where a size of -1 means no paging: the whole input comes back and the page count is 1.
 */
package com.lorlalio.business.fill.util;

import com.alibaba.fastjson.JSONArray;

import java.util.Collections;
import java.util.List;

import org.springframework.stereotype.Component;

@Component("pageUtil")
public class PageUtil<T> {

    /**
     * 集合分页
     * @param datas 待分页的数据
     * @param current 当前现实第几页
     * @param size 分页条数
     * @return
     */
    public static <T> List<T> listToPage(List<T> datas, int current, int size) {
        if(size == -1){
            return datas;
        }
        // Turns the 1-based page number into a start offset: page 2 with size 10 gives 10, and
        // page 0 gives a negative offset, which returns an empty page.
        current = (current - 1) * size;
        Integer total = datas.size();
        if (current < 0 || current > total) {
            return Collections.emptyList();
        }
        // A last partial page is cut at the end of the data: page 3 with size 10 over 25 items
        // returns items 20 to 24.
        if ((current + size) > total) {
            return datas.subList(current, total);
        }
        return datas.subList(current, total > size ? current + size : current + total);
    }

    /**
     * JSONArray分页
     * @param datas 待分页的数据
     * @param current 当前现实第几页
     * @param size 分页条数
     * @return
     */
    public static JSONArray listToPage(JSONArray datas, int current, int size) {
        if(size == -1){
            return datas;
        }
        current = (current - 1) * size;
        Integer total = datas.size();
        if (current < 0 || current > total) {
            return new JSONArray();
        }
        if ((current + size) > total) {
            return new JSONArray(datas.subList(current, total));
        }
        return new JSONArray(datas.subList(current, total > size ? current + size : current + total));
    }

    /**
     * 计算总页数
     * @param total 总条数
     * @param size 分页条数
     * @return
     */
    public static Integer getPages(Integer total, Integer size){
        Integer pages = 0;
        if (size==-1){
            pages = 1;
        }else if(total % size > 0){
            pages = total / size + 1;
        }else if(total % size == 0){
            pages = total / size;
        }
        return pages;
    }
}
