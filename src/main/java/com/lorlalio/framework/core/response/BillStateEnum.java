/*
 * Maps each integer code stored for a bill's approval state to a constant with display text. It
 * maps back again through a lookup table built once when the enum loads.
 */
package com.lorlalio.framework.core.response;

import java.util.EnumSet;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Approval states of a bill, as the workflow engine sets them.
 */
public enum BillStateEnum {
    UNCOMMITED_STATE(0, "自由态"),
    COMMITED_STATE(1, "已提交"),
    APPROVING_HAS_STATE(2, "审核中（有人审核）"),
    PASSED_STATE(3, "审批通过"),
    UNAPPROVED(4, "审批驳回"),
    APPROVING_UNEXAM_STATE(5, "审核中(有审批流的提交态)"),
    SUSPEND(6, "挂起");

    /**
     * Collectors.toMap throws on a repeated key, so two constants with the same code would make
     * the class fail to load.
     */
    private static final Map<Integer, BillStateEnum> ENUM_MAP = EnumSet.allOf(BillStateEnum.class).stream()
            .collect(Collectors.toMap(BillStateEnum::getBillStateCode, Function.identity()));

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

    /**
     * Returns null when no state carries the code.
     */
    public static BillStateEnum getEnumByStateCode(Integer billStateCode) {
        // For example, 3 gives PASSED_STATE, and 7 or null give null.
        return ENUM_MAP.get(billStateCode);
    }
}
