/*
 * Pairs each risk state's Integer code with its display name and looks states up by code.
 */
package com.lorlalio.business.pro.income.enums;

/**
 * 风险状态 of a risk row (RiskIdentifiEntity.status), named in its history records.
 */
public enum RiskStatusEnum {

    UNHANDLED(0, "未处理"),
    HANDLED(1, "已处理");

    private final Integer code;
    private final String name;

    RiskStatusEnum(Integer code, String name) {
        this.code = code;
        this.name = name;
    }

    public Integer getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public static RiskStatusEnum getByCode(Integer code) {
        for (RiskStatusEnum value : values()) {
            // value.code is never null, so a null code matches nothing. Both that case and an
            // unknown code end by returning null.
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
