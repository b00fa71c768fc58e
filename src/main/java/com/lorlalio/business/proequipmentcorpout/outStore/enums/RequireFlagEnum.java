/*
 * Maps two flag constants to Integer codes, 否 to 0 and 是 to 1.
 */
package com.lorlalio.business.proequipmentcorpout.outStore.enums;

public enum RequireFlagEnum {
    否(0),

    是(1);
    private Integer code;

    RequireFlagEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
