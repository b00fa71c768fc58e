/*
 * Two payment-report states, each pairing an Integer code with a display name; only the code has a
 * getter.
 */
package com.lorlalio.business.finance.enums;

/**
 * 付款上报的支付状态
 */
public enum PaymentStatusEnum {

    REPORTING(1, "上报中"),
    PENDING(2, "待支付");

    private final Integer code;
    private final String name;

    PaymentStatusEnum(Integer code, String name) {
        this.code = code;
        this.name = name;
    }

    public Integer getCode() {
        return code;
    }
}
