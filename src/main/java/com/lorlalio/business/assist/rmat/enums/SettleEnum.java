/*
 * Two settlement natures with String codes, "0" for expense and "1" for income, each also carrying
 * a display name identical to its constant.
 */
package com.lorlalio.business.assist.rmat.enums;

/**
 * 结算性质（结算池：0支出结算，1收入结算）
 */
public enum SettleEnum {
    支出("0", "支出"),
    收入("1", "收入");

    private final String code;

    private final String name;

    SettleEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
