/*
 * Lists bill workflow states as integer codes 0 to 5 with Chinese labels, and builds a code map
 * once when the class loads. The map and its lookup hold the framework's response BillStateEnum,
 * so the lookup never returns a constant of this enum.
 */
package com.lorlalio.business.steelstructure.income.enums;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum BillStateEnum {
    UNCOMMITED_STATE(0, "自由态"),
    COMMITED_STATE(1,"已提交"),
    APPROVING_HAS_STATE(2, "审核中（有人审核）"),
    PASSED_STATE(3, "审批通过"),
    UNAPPROVED(4, "审批驳回"),
    APPROVING_UNEXAM_STATE(5, "审核中(有审批流的提交态)");

    private final Integer billStateCode;
    private final String description;
    // lookup is built over the framework's bill state enum, not this one
    private static Map<Integer, com.lorlalio.framework.core.response.BillStateEnum> enumMap = new HashMap<>();

    static {
        // If two framework constants share a code, the merge function keeps the later one.
        enumMap = EnumSet.allOf(com.lorlalio.framework.core.response.BillStateEnum.class).stream().collect(
                Collectors.toMap(com.lorlalio.framework.core.response.BillStateEnum::getBillStateCode, Function.identity(), (k1, k2) -> k2));
    }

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

    /**
     * Returns null for null or for a code with no framework constant, for example 9.
     */
    public static com.lorlalio.framework.core.response.BillStateEnum getEnumByStateCode(Integer billStateCode) {
        return enumMap.get(billStateCode);
    }
}
