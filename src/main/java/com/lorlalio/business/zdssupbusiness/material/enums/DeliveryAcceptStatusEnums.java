/*
 * Lists the three acceptance states of a delivery bill with Integer codes 0 to 2, each with a
 * display name that equals its constant name.
 */
package com.lorlalio.business.zdssupbusiness.material.enums;

/**
 * 发货单验收状态
 */
public enum DeliveryAcceptStatusEnums {
    待验收(0, "待验收"),
    部分验收(1, "部分验收"),
    全部验收(2, "全部验收");

    private final Integer code;
    private final String name;

    DeliveryAcceptStatusEnums(Integer code, String name) {
        this.code = code;
        this.name = name;
    }

    public Integer getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Scans the constants in declaration order. A null code or one outside 0 to 2, such as 3,
     * matches nothing and returns null.
     */
    public static String getNameByCode(Integer code) {
        for (DeliveryAcceptStatusEnums e : values()) {
            if (e.code.equals(code)) {
                return e.name;
            }
        }
        return null;
    }
}
