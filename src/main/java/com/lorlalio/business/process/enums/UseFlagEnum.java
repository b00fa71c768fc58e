/*
 * Three constants, each holding a fixed Integer code of 0, 1 or 2, returned by getCode.
 */
package com.lorlalio.business.process.enums;

public enum UseFlagEnum {

    零工未登记(0),
    零工已登记(1),
    零工部分登记(2);

    private Integer code;

    private UseFlagEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
