/*
 * Lists the two close states of a delivery bill with Integer codes 0 and 1, each with a display
 * name that equals its constant name.
 */
package com.lorlalio.business.zdssupbusiness.material.enums;

/**
 * 发货单关闭状态
 */
public enum DeliveryCloseStatusEnums {
    未关闭(0, "未关闭"),
    已关闭(1, "已关闭");

    private final Integer code;
    private final String name;

    DeliveryCloseStatusEnums(Integer code, String name) {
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
     * Uses equals on the stored code, so a null argument or a code such as 2 returns null instead
     * of throwing.
     */
    public static String getNameByCode(Integer code) {
        for (DeliveryCloseStatusEnums e : values()) {
            if (e.code.equals(code)) {
                return e.name;
            }
        }
        return null;
    }
}
