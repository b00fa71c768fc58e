/*
 * Maps each contract draft type to an Integer code from 1 to 4 in declaration order, and no
 * constant uses 0.
 */
package com.lorlalio.business.proequipmentcorprent.ac.enums;

/**
 * 合同起草类型枚举
 */
public enum DraftTypeEnum {
    /**
     * 线上起草
     */
    线上起草(1),
    /**
     * 上传合同
     */
    上传合同(2),
    /**
     * 线下签订
     */
    线下签订(3),

    线上起草不使用电子签章(4);

    private Integer code;

    DraftTypeEnum(Integer code){
        this.code = code;
    }

    public Integer getCode() {
        return this.code;
    }
}
