/*
 * Maps the two supplier signature states to their stored codes: 乙方未签字 is 0 and 乙方已签字 is 1.
 */
package com.lorlalio.business.supbusiness.prosub.process.enums;

/**
 * 供方签字状态
 */
public enum SupplierSignStatusEnum {
    乙方未签字(0),
    乙方已签字(1);

    private final Integer code;

    SupplierSignStatusEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
