/*
 * Pairs each order sign-off state with an Integer code read by getCode; codes differ from
 * ordinals, since 订单已确认 has ordinal 0 but code 1.
 */
package com.lorlalio.business.zdssupbusiness.material.enums;

/**
 * @Description： 签收状态枚举
 */
public enum SupplierSignStatusEnum {

    订单已确认(1),
    订单未确认(0);

    private Integer code;

    SupplierSignStatusEnum(Integer code){
        this.code = code;
    }

    public Integer getCode(){
        return code;
    }


}
