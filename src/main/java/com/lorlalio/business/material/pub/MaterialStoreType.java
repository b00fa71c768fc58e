/*
 * Gives four bill types the codes 1 to 4. Codes 1 to 3 are out-store kinds and code 4 is the
 * allocation in-store kind, so the two type fields share one range of numbers.
 */
package com.lorlalio.business.material.pub;

/**
 * 出入库单的类别（入库单 instoreType、出库单 storeType）
 */
public enum MaterialStoreType {

    PICKING_OUT_STORE(1, "领料出库"),
    ALLOCATION_OUT_STORE(2, "调拨出库"),
    STRAIGHT_OUT_STORE(3, "直接出库"),
    ALLOCATION_IN_STORE(4, "调拨入库");

    private final Integer code;
    private final String description;

    MaterialStoreType(Integer code, String description) {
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
