/*
 * Pairs each close-state code held in Integer fields with a display text.
 */
package com.lorlalio.business.supbusiness.proequipment.enums;

/**
 * 订单关闭状态（orderFlag、closeFlag）：0 正常，1 关闭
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

    /**
     * Returns a boxed Integer, so compare it to stored flags with equals, not ==.
     */
    public Integer getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
