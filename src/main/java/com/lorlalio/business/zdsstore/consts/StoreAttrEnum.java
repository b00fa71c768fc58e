/*
 * Store attribute codes, each paired with the name shown in exports and flows.
 */
package com.lorlalio.business.zdsstore.consts;

/**
 * 仓库属性：code 存于仓库与单据的 attrFlag / storeAttrFlag，description 为导出与流水上的名称。
 */
public enum StoreAttrEnum {

    主材库("1", "主材库"),
    甲供材("2", "甲供材"),
    临建材料("3", "临建材料"),
    云仓库("4", "云仓库"),
    实际仓("5", "实际仓");

    private final String code;

    private final String description;

    StoreAttrEnum(String code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Scans by string equality and returns null for an unknown code or null. For example, "4"
     * gives 云仓库, but a number is never accepted.
     */
    public static String getDescriptionByCode(String code) {
        for (StoreAttrEnum e : values()) {
            if (e.code.equals(code)) {
                return e.description;
            }
        }
        return null;
    }
}
