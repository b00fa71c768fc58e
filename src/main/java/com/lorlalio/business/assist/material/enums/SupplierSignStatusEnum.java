/*
 * Signing states of party B, each holding an integer code: 0 unsigned, 1 signed.
 */
package com.lorlalio.business.assist.material.enums;

/**
 * 供方签字状态
 */
public enum SupplierSignStatusEnum {

    乙方未签字(0),
    乙方已签字(1);

    private Integer code;

    private SupplierSignStatusEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }

}
