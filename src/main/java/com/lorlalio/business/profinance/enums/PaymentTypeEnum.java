package com.lorlalio.business.profinance.enums;

/**
 * 付款类别
 */
public enum PaymentTypeEnum {

    正常付款(0, "进度款"),
    预付款(1, "预付款"),
    诉讼款(2, "诉讼款"),
    零星材料(3, "零星材料"),
    临时机械(4, "临时机械"),
    供应商(5, "供应商费用"),
    内部员工(6, "内部员工费用");

    private final Integer code;
    private final String description;

    PaymentTypeEnum(Integer code, String description) {
        this.code = code;
        this.description = description;
    }

    public Integer getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
