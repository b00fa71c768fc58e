package com.lorlalio.business.steelstructure.income.utils;

import com.lorlalio.business.pro.rmat.utils.SortUtil;

import java.util.List;

/**
 * Sorts detail rows by their tree index (detailIndex), "1.2" before "1.10".
 */
public class TreeSortUtil<T> {

    public <E> void entryListToSort(List<E> list) {
        new SortUtil().entryListToSort(list, "detailIndex");
    }
}
