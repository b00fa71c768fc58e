/*
 * Maps the two in/out flag constants to the Integer codes 1 and 2, read through getCode.
 */
package com.lorlalio.business.storecloud.enums;

public enum InOutFlagEnum {

    入库(1),
    出库(2),
    ;

    private Integer code;

    InOutFlagEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
