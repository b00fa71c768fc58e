package com.lorlalio.business.promaterial.enums;

/**
 * The kind of a labour protection goods sync: a receipt or a return.
 */
public enum LaBorSyncTypeEnum {

    RECEIVE(1, "领用"),
    WITHDRAW(2, "退回");

    private final Integer code;
    private final String name;

    LaBorSyncTypeEnum(Integer code, String name) {
        this.code = code;
        this.name = name;
    }

    public Integer getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
