/*
 * Maps the supplier signing state to an Integer code: 0 when not yet signed, 1 when signed.
 */
package com.lorlalio.business.proequipmentcorprent.ac.enums;

/**
 * 乙方签字状态枚举
 */
public enum SupplierSignStatusEnum {
    /**
     * 乙方未签字
     */
    乙方未签字(0),
    /**
     * 乙方已签字
     */
    乙方已签字(1);

    private Integer code;

    SupplierSignStatusEnum(Integer code){
        this.code = code;
    }

    public Integer getCode() {
        return this.code;
    }

}
