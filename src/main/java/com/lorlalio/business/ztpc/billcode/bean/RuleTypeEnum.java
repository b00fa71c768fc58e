package com.lorlalio.business.ztpc.billcode.bean;

/**
 * 编码规则类型 (rule_type of a bill code rule and of its codes).
 */
public enum RuleTypeEnum {
    内部编码("1", "内部编码"),
    外部编码("2", "外部编码");

    private final String code;
    private final String name;

    RuleTypeEnum(String code, String name) {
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
