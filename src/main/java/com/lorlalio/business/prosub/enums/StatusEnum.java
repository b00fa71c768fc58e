package com.lorlalio.business.prosub.enums;

/**
 * 采购计划状态: the status of a purchase plan.
 */
public enum StatusEnum {

    待立项("1", "待立项"),
    已立项("2", "已立项"),
    已逾期("3", "已逾期");

    private final String code;
    private final String description;

    StatusEnum(String code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
