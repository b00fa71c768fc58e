/*
 * Lists five source bill kinds with string codes "1" to "5", and resolves a code to its constant
 * through a map filled once at class initialization.
 */
package com.lorlalio.business.proequipmentcorpout.contract.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 设备台账变更来源单据类型（台账明细的 sourceType）
 */
public enum RentParameterTypeEnum {
    验收单("1", "验收单"),
    租金计算("2", "租金计算"),
    启用单("3", "启用单"),
    停用单("4", "停用单"),
    退场单("5", "退场单");

    private final String code;
    private final String description;

    private static final Map<String, RentParameterTypeEnum> enumMap = new HashMap<>();

    static {
        for (RentParameterTypeEnum e : values()) {
            enumMap.put(e.code, e);
        }
    }

    RentParameterTypeEnum(String code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public static RentParameterTypeEnum getEnumByCode(String code) {
        // A plain map lookup: "3" yields 启用单, while an unknown or null code yields null rather
        // than an exception.
        return enumMap.get(code);
    }
}
