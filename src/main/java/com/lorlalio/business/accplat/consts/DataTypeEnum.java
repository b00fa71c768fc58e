/*
 * Maps the integer codes 1 and 2 to their display names.
 */
package com.lorlalio.business.accplat.consts;

/**
 * 数据类型：1基础档案 2自定义档案
 */
public enum DataTypeEnum {
    BASE_DOC(1, "基础档案"),
    DEF_DOC(2, "自定义档案");

    private Integer code;
    private String name;

    DataTypeEnum(Integer code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Scans both constants in turn; an unknown or null code returns null rather than throwing, so
     * 2 gives DEF_DOC's name while 3 gives null.
     */
    public static String getNameByCode(Integer code) {
        for (DataTypeEnum type : values()) {
            if (type.code.equals(code)) {
                return type.name;
            }
        }
        return null;
    }
}
