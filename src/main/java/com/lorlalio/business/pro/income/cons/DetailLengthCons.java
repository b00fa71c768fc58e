package com.lorlalio.business.pro.income.cons;

/**
 * Interface fields are implicitly public, static and final.
 */
public interface DetailLengthCons {

    /**
     * 明细名称长度: the most rows of a budget group for which its detail rows are loaded; no limit
     * when null.
     */
    public static final Integer DETAIL_LENGTH = null;
}
