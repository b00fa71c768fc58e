/*
 * Lists the three receive states of an asset transfer-in, each pairing the string code stored in
 * receiveState with a Chinese display label.
 */
package com.lorlalio.business.asset.pub;

/**
 * 资产调入的接收状态：调入单的 receiveState 存其 code
 */
public enum ReceiveState {

    TO_RECEIVING("1", "待接收"),
    RECEIVED("2", "已接收"),
    REJECT("3", "已退回");

    private final String code;
    private final String description;

    ReceiveState(String code, String description) {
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
