/*
 * Three change states, each carrying a fixed Integer code from 1 to 3 that getCode returns.
 */
package com.lorlalio.business.enums;

/**
 * @ClassName ChangeStatusEnum
 */
public enum ChangeStatusEnum{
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
