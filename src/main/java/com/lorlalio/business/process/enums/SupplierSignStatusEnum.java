/*
 * Pairs each supplier sign state with an Integer code, set once in the constructor and read
 * through getCode.
 */
package com.lorlalio.business.process.enums;



/**
 * 乙方签字状态：0 未签字，1 已签字
 */
public enum SupplierSignStatusEnum {
    乙方未签字(0),
    乙方已签字(1);

    private Integer code;

    SupplierSignStatusEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
