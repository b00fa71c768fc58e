/*
 * Defines six bill states, each pairing an Integer code from 0 to 5 with a Chinese description. It
 * also offers a static lookup from an Integer code, but that lookup returns constants of the
 * framework's own BillStateEnum, built once when this enum class loads.
 */
package com.lorlalio.business.pro.income.enums;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum BillStateEnum {

    /**
     * Codes run 0 to 5 in declaration order; per the descriptions, 4 is a rejection and 5 a
     * submitted state under an approval flow.
     */
    UNCOMMITED_STATE(0, "自由态"), COMMITED_STATE(1, "已提交"), APPROVING_HAS_STATE(2, "审核中（有人审核）"), PASSED_STATE(3, "审批通过"), UNAPPROVED(4, "审批驳回"),
    APPROVING_UNEXAM_STATE(5, "审核中(有审批流的提交态)"), ;
    private final Integer billStateCode;
    private final String description;

    BillStateEnum(Integer billStateCode, String description) {
        this.billStateCode = billStateCode;
        this.description = description;
    }

    public Integer getBillStateCode() {
        return billStateCode;
    }

    public String getDescription() {
        return description;
    }

    // Lookup is backed by the framework's bill state enum, not this one
    private static Map<Integer, com.lorlalio.framework.core.response.BillStateEnum> enumMap = new HashMap<>();

    static {
        // Keys every framework constant by its code; if two ever share a code, the merge keeps the
        // one declared later.
        enumMap = EnumSet.allOf(com.lorlalio.framework.core.response.BillStateEnum.class).stream()
                .collect(Collectors.toMap(com.lorlalio.framework.core.response.BillStateEnum::getBillStateCode, Function.identity(), (k1, k2) -> k2));
    }

    /**
     * Returns null when no framework constant carries the given code, so callers must handle an
     * absent match.
     */
    public static com.lorlalio.framework.core.response.BillStateEnum getEnumByStateCode(Integer billStateCode) {
        return enumMap.get(billStateCode);
    }

}
