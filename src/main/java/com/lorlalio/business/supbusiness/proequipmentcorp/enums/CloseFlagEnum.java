package com.lorlalio.business.supbusiness.proequipmentcorp.enums;

/**
 * Whether a rent order or delivery is open (0, the value the company side resets an order to on
 * each save) or closed (1).
 */
public enum CloseFlagEnum {
    NORMAL(0, "正常"),
    CLOSE(1, "关闭");

    private Integer code;
    private String description;

    CloseFlagEnum(Integer code, String description) {
        this.code = code;
        this.description = description;
    }

    public Integer getCode() {
        return this.code;
    }

    public String getDescription() {
        return this.description;
    }
}
