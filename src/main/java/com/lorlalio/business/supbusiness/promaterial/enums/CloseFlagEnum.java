package com.lorlalio.business.supbusiness.promaterial.enums;

/**
 * Whether an order or a delivery is open (0) or closed (1).
 */
public enum CloseFlagEnum {
    NORMAL(0, "正常"),
    CLOSE(1, "已关闭");

    private Integer code;
    private String description;

    CloseFlagEnum(Integer code, String description) {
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
