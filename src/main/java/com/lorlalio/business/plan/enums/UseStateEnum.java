/*
 * getCode gives each constant's stored integer, 0 or 1; the enum offers no lookup from a code back
 * to a constant.
 */
package com.lorlalio.business.plan.enums;



/**
 * 计划的引用状态：0 未引用，1 已引用
 */
public enum UseStateEnum {
    未引用(0),
    已引用(1);

    private Integer code;

    UseStateEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
