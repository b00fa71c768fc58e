/*
 * Change types for subcontract change records, each bound to an integer code from 0 to 6.
 */
package com.lorlalio.business.steelstructure.prosub.prosub.enums;

/**
 * @Description 变更类型枚举
 */
public enum ChangeTypeEnum {
    未变更(0),
    变更量(1),
    变更价(2),
    增补项(3),
    变更量价(4),
    中止(5),
    其他(6);

    private Integer code;

    ChangeTypeEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
