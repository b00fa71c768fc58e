package com.lorlalio.business.contractbase.home.util;

import java.util.Collections;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class PageUtil<T> {

    /*
     * @Description listToPage方法。根据页码和条数截取数据
     * @param currentDataPage
     * @param page
     * @param limit
     * @return java.util.List<T>
     */
    public static <T> List<T> listToPage(List<T> currentDataPage, int page, int limit) {
        // page is 1-based and becomes the start index. For example, page 3 with limit 10 starts at
        // 20.
        page = (page - 1) * limit;
        Integer total = currentDataPage.size();
        int leng;
        if (page < 0 || page > total) {
            return Collections.emptyList();
        }
        // The last page is cut at the list size. With 25 items, page 3 returns items 20 to 24.
        if (page+limit > total) {
            leng =total;
            return currentDataPage.subList(page, leng);
        } else {
            leng = total>limit?page+limit:page+total;
            return currentDataPage.subList(page, leng);
        }
    }

}
