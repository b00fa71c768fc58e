package com.lorlalio.business.progress.enums;

/**
 * 纠偏记录状态: the state of a record of a risk correction bill (risk_state of its history).
 */
public enum RiskStateEnum {
    /** The record written when the bill is created: handling has not begun. */
    CREATE("0");

    private String code;

    RiskStateEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
