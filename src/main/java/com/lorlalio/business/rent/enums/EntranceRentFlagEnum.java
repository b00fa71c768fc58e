/*
 * Yes/no flag stored as the codes 1 and 2 rather than as a boolean, read through getCode.
 */
package com.lorlalio.business.rent.enums;

public enum EntranceRentFlagEnum {

    是(1),
    否(2);

    private Integer code;

    EntranceRentFlagEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
