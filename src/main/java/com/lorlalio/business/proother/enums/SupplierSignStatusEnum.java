/*
 * Whether the second party has signed, held as Integer code 0 for not signed and 1 for signed.
 */
package com.lorlalio.business.proother.enums;

public enum  SupplierSignStatusEnum {
    乙方未签字(0),
    乙方已签字(1)
    ;
    private Integer code;

    SupplierSignStatusEnum(Integer code) {
        this.code = code;
    }
    public Integer getCode() {
        return code;
    }
}
