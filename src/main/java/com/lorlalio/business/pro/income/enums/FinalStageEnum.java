/*
 * Lists four stages in order, each carrying a string code from "1" to "4".
 */
package com.lorlalio.business.pro.income.enums;

public enum FinalStageEnum {
    一审("1"),
    二审("2"),
    三审("3"),
    终审("4");

    private String code;

    private FinalStageEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
