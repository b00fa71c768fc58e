/*
 * Lists the payment categories, each tied to a fixed integer code from 0 to 6.
 */
package com.lorlalio.business.profinance.enums;

/**
 * 付款类别
 */
public enum PaymentTypeEnum {

    正常付款(0),
    预付款(1),
    诉讼款(2),
    零星材料(3),
    临时机械(4),
    供应商(5),
    内部员工(6);

    private final Integer code;

    PaymentTypeEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
