/*
 * Declares one Integer constant whose value is null, so unboxing it throws.
 */
package com.lorlalio.business.steelstructure.income.cons;

public interface DetailLengthCons {

    /**
     * 明细名称长度
     */
    public static final Integer DETAIL_LENGTH = null;
}
