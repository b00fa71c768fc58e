/*
 * Maps each contract change type to an Integer code, 0 through 6 in declaration order, so each
 * code equals the constant's ordinal.
 */
package com.lorlalio.business.proequipmentcorprent.ac.enums;

/**
 * 合同变更类型枚举
 */
public enum ChangeTypeEnum {
    /**
     * 未变更
     */
    未变更(0),
    /**
     * 变更量
     */
    变更量(1),
    /**
     * 变更价
     */
    变更价(2),
    /**
     * 增补项
     */
    增补项(3),
    /**
     * 变更量价
     */
    变更量价(4),
    /**
     * 中止
     */
    中止(5),
    /**
     * 其他
     */
    其他(6);

    private Integer code;

    ChangeTypeEnum(Integer code){
        this.code = code;
    }

    public Integer getCode() {
        return this.code;
    }

}
