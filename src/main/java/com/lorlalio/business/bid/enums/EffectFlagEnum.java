/*
 * Two flags, INVALID as 0 and EFFECT as 1, read through getCode.
 */
package com.lorlalio.business.bid.enums;

/**
 * 投标立项上下游单据的生效标识。
 */
public enum EffectFlagEnum {
    INVALID(0),
    EFFECT(1);

    private final Integer code;

    EffectFlagEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
