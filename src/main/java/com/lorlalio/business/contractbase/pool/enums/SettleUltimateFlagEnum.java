/*
 * Pairs each final-settlement state with an Integer code, 0 or 1, read through getCode; no reverse
 * lookup exists.
 */
package com.lorlalio.business.contractbase.pool.enums;

/**
 * 是否最终结算
 */
public enum SettleUltimateFlagEnum {
    非最终结算(0),
    最终结算(1);

    private final Integer code;

    SettleUltimateFlagEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
