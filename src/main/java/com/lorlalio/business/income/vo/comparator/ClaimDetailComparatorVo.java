/*
 * Orders claim detail rows by their code strings, so a list of rows can be sorted.
 */
package com.lorlalio.business.income.vo.comparator;

import com.lorlalio.business.income.vo.ClaimDetailVo;

import java.util.Comparator;

/**
 * 索赔单明细按编码排序（无编码的在前）
 */
public class ClaimDetailComparatorVo implements Comparator<ClaimDetailVo> {

    @Override
    public int compare(ClaimDetailVo o1, ClaimDetailVo o2) {
        // Codes compare lexicographically, so "10" sorts before "9". A null row, unlike a null
        // code, throws NullPointerException.
        return Comparator.nullsFirst(String::compareTo).compare(o1.getCode(), o2.getCode());
    }
}
