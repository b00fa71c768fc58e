package com.lorlalio.business.promaterial.pricelib.vo;

/**
 * 价格校验类型: which bill's prices are checked against the price history.
 */
public enum MaterialPriceCheckTypeEnum {
    消耗材结算("1"),
    混凝土结算("2");

    private final String code;

    MaterialPriceCheckTypeEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
