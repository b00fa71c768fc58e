/*
 * Change types, each with a fixed integer code from 0 to 7 that equals its ordinal.
 */
package com.lorlalio.business.promaterial.plan.enums;

public enum ChangeTypeEnum {
    未变更(0),
    变更开始日期(1),
    变更结束日期(2),
    变更开始结束日期(3),
    变更其他(4),
    新增项(5),
    终止项(6),
    年计划终止项(7);

    private Integer code;

    ChangeTypeEnum(Integer typeCode) {
        this.code = typeCode;
    }

    public Integer getCode() {
        return code;
    }

}
