/*
 * Change statuses with fixed codes 1 to 3, each one above the constant's ordinal().
 */
package com.lorlalio.business.progress.enums;

/**
 * 变更状态
 */
public enum ChangeStatusEnum {
    未变更(1),
    变更中(2),
    已变更(3);


    private Integer code;

    ChangeStatusEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
