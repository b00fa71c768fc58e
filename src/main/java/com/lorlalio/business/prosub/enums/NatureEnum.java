package com.lorlalio.business.prosub.enums;

/**
 * 采购性质: the nature of a purchase without tender, by its display name.
 */
public enum NatureEnum {

    劳务分包("1", "劳务分包"),
    专业分包("2", "专业分包"),
    材料采购("3", "材料采购"),
    设备租赁("4", "设备租赁"),
    其他("5", "其他");

    private final String code;
    private final String name;

    NatureEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * The constant whose name is the given text; null for an unknown one.
     */
    public static NatureEnum getEnumByName(String name) {
        for (NatureEnum e : values()) {
            if (e.name.equals(name)) {
                return e;
            }
        }
        return null;
    }
}
