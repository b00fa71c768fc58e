/*
 * Party B signing state as Integer codes, 0 for not signed and 1 for signed, read through getCode.
 */
package com.lorlalio.business.steelstructure.proother.enums;

/**
 * <p>乙方签字状态枚举</p>
 */
public enum SupplierSignStatusEnum {

    乙方未签字(0), 乙方已签字(1)
    ;

    private Integer code;

    SupplierSignStatusEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
