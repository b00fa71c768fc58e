package com.lorlalio.business.proequipmentcorppur.consts;

/**
 * The receive state of an equipment allocation out, and of a store allot-in (zdsstore): the bill's receiveState holds its code.
 */
public enum AllocationState {

    TO_RECEIVING("1", "待接收"),
    RECEIVED("2", "已接收"),
    REJECT("3", "已退回");

    private final String code;
    private final String description;

    AllocationState(String code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
