/*
 * Maps each change state to a fixed Integer code, 0 to 2 in declaration order, read through
 * getCode.
 */
package com.lorlalio.business.enums;

public enum ChangeStateEnum {
    未变更(0), 变更中(1), 已变更(2);

    private Integer code;

    private ChangeStateEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
