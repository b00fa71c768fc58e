/*
 * Lists the four business states with Integer codes and Chinese names, and looks a name up by its
 * code.
 */
package com.lorlalio.business.procurement.perform.consts;

/**
 * 异常状态（1正常，2转剩余计划，3转调剂，4异常关闭）of purchase plans, execute plans and projects.
 */
public enum BusinessStateEnum {

    NORMAL(1, "正常"),
    TO_REMAINING_PLAN(2, "转剩余计划"),
    TO_ALLOCATE(3, "转调剂"),
    ABNORMAL_CLOSE(4, "异常关闭");

    private final Integer code;
    private final String name;

    BusinessStateEnum(Integer code, String name) {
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
     * Scans values() in order and compares with equals, so boxed codes match by value. A null or
     * unknown code returns null: for example, 3 gives "转调剂" and 9 gives null.
     */
    public static String getNameByCode(Integer code) {
        for (BusinessStateEnum value : values()) {
            if (value.code.equals(code)) {
                return value.name;
            }
        }
        return null;
    }
}
