/*
 * Pairs each of two change states with its Integer code, 2 or 3, read through getCode.
 */
package com.lorlalio.business.pro.rmat.enums;

/**
 * 合同变更状态
 */
public enum ChangeStatusEnum {
    变更中(2),
    变更单据审批通过(3);

    private final Integer code;

    ChangeStatusEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
