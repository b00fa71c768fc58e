/*
 * Purchase-plan statuses, each carrying an Integer code from 1 to 3 and a description that matches
 * the constant's own name. getCode and getDescription expose them, and there is no reverse lookup.
 */
package com.lorlalio.business.prosub.enums;

/**
 * 采购计划状态: the status of a purchase plan.
 */
public enum StatusEnum {

    待立项(1, "待立项"),
    已立项(2, "已立项"),
    已逾期(3, "已逾期");

    private final Integer code;
    private final String description;

    StatusEnum(Integer code, String description) {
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
