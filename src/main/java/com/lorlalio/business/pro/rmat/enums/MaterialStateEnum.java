package com.lorlalio.business.pro.rmat.enums;

/**
 * 周转材状态
 */
public enum MaterialStateEnum {
    启用(1, "启用"),
    停用(2, "停用"),
    退场(3, "退场");

    private final Integer code;

    private final String description;

    MaterialStateEnum(Integer code, String description) {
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
