/*
 * Pairs each removal flag with its Integer code, 0 or 1, read through getCode.
 */
package com.lorlalio.business.rent.enums;

/**
 * 价格库合同明细移除标志
 */
public enum OutFlagEnum {
    未移除(0),
    已移除(1);

    private final Integer code;

    OutFlagEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
