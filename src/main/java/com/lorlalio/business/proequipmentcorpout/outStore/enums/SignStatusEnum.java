/*
 * Maps two signing-state constants to Integer codes, 未签字 to 0 and 已签字 to 1.
 */
package com.lorlalio.business.proequipmentcorpout.outStore.enums;

public enum SignStatusEnum {
    未签字(0),

    已签字(1);
    private Integer code;

    SignStatusEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
