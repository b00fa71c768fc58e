package com.lorlalio.business.prosub.enums;

/**
 * 是否特殊采购: the yes/no of a purchase, by its display name.
 */
public enum SpecialProcureEnum {

    是(1, "是"),
    否(0, "否");

    private final Integer code;
    private final String name;

    SpecialProcureEnum(Integer code, String name) {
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
     * The constant whose name is the given text; null for an unknown one.
     */
    public static SpecialProcureEnum getEnumByName(String name) {
        for (SpecialProcureEnum e : values()) {
            if (e.name.equals(name)) {
                return e;
            }
        }
        return null;
    }
}
