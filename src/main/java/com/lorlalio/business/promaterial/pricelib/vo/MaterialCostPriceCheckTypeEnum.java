package com.lorlalio.business.promaterial.pricelib.vo;

/**
 * 成本价校验类型: which bill's prices are checked against the cost price.
 */
public enum MaterialCostPriceCheckTypeEnum {
    消耗材结算("1"),
    混凝土结算("2");

    private final String code;

    MaterialCostPriceCheckTypeEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
