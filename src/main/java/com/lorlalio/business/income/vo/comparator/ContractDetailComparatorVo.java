/*
 * Orders income contract detail lines by their code strings, for sorting detail lists and tree
 * levels.
 */
package com.lorlalio.business.income.vo.comparator;

import com.lorlalio.business.income.vo.IncomeContractDetailVo;

import java.util.Comparator;

/**
 * 合同明细按编码排序（无编码的在前）
 */
public class ContractDetailComparatorVo implements Comparator<IncomeContractDetailVo> {

    @Override
    public int compare(IncomeContractDetailVo o1, IncomeContractDetailVo o2) {
        // The comparison is plain String order, so "1.10" sorts before "1.2". A null code goes
        // first, but a null line throws NullPointerException.
        return Comparator.nullsFirst(String::compareTo).compare(o1.getCode(), o2.getCode());
    }
}
