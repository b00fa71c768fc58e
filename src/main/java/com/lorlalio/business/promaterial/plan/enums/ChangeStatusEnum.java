/*
 * Change states, each with a fixed integer code from 1 to 3 that is one above its ordinal.
 */
package com.lorlalio.business.promaterial.plan.enums;

public enum ChangeStatusEnum {
    未变更(1),
    变更中(2),
    已变更(3);

    private Integer code;

    ChangeStatusEnum(Integer statusCode) {
        this.code = statusCode;
    }

    public Integer getCode() {
        return code;
    }

}
