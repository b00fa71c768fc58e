/*
 * Maps daily, monthly and work-quantity rent types to codes 1, 2 and 3.
 */
package com.lorlalio.business.targetcost.enums;

/**
 * 租赁类型枚举
 */
public enum RentTypeEnum {

   日租(1),月租(2),工程量租(3);

    private Integer code;

    RentTypeEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
