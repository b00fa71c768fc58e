/*
 * Lists four line states with fixed codes 1 to 4 and Chinese labels. Callers read them through
 * getCode, and no lookup from a code back to a constant exists here.
 */
package com.lorlalio.business.material.pub;

/**
 * 材料明细的出入库状态：入库单明细入库中、已入库，出库单明细已占用、已出库
 */
public enum MaterialStoreState {

    STORING(1, "入库中"),
    STORED(2, "已入库"),
    OCCUPY(3, "已占用"),
    USED(4, "已出库");

    private final Integer code;
    private final String description;

    MaterialStoreState(Integer code, String description) {
        this.code = code;
        this.description = description;
    }

    public Integer getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
