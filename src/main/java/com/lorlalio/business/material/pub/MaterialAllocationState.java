/*
 * Holds the two receive states as fixed integer codes 1 and 2 with Chinese labels; nothing here
 * maps a code back to its constant.
 */
package com.lorlalio.business.material.pub;

/**
 * 调拨出库单与其调入单的接收状态（receiveState）
 */
public enum MaterialAllocationState {

    TO_RECEIVING(1, "待接收"),
    RECEIVED(2, "已接收");

    private final Integer code;
    private final String description;

    MaterialAllocationState(Integer code, String description) {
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
