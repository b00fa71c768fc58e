package com.lorlalio.business.contractbase.pool.enums;

/**
 * How a bill pushed to the contract or settle pool updates the pool's row: all its fields, or only
 * the fields the bill fills.
 */
public enum UpdateLevelEnum {

    全量覆盖更新("1"),
    更新非空字段("2");

    private final String levelCode;

    UpdateLevelEnum(String levelCode) {
        this.levelCode = levelCode;
    }

    public String getLevelCode() {
        return levelCode;
    }
}
