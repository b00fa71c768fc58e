/*
 * Lists the contract 履约状态 values, each with a string code from "1" to "6" and a display text equal
 * to its constant name.
 */
package com.lorlalio.business.outrmat.contract.enums;

/**
 * 履约状态 of a contract: code and its description.
 */
public enum PerformanceStatusEnum {

    未签订("1", "未签订"),
    履约中("2", "履约中"),
    已冻结("3", "已冻结"),
    已解除("4", "已解除"),
    已终止("5", "已终止"),
    已作废("6", "已作废");

    private final String code;
    private final String description;

    PerformanceStatusEnum(String code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Scans values() in declaration order. An unknown or null code returns null: "3" gives 已冻结,
     * while "03" gives null.
     */
    public static PerformanceStatusEnum getEnumByCode(String code) {
        for (PerformanceStatusEnum e : values()) {
            if (e.code.equals(code)) {
                return e;
            }
        }
        return null;
    }
}
