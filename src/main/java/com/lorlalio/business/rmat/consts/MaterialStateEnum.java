package com.lorlalio.business.rmat.consts;

/**
 * 周转材状态: the state a material flow row moves the material into.
 */
public enum MaterialStateEnum {
    入场(0, "入场"),
    启用(1, "启用"),
    停用(2, "停用"),
    退场(3, "退场"),
    赔偿(4, "赔偿");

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
