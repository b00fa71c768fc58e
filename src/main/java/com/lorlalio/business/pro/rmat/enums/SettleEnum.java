/*
 * Settlement types as constants that pair a stored code with a display name. Code "1", the final
 * settlement, is the only constant.
 */
package com.lorlalio.business.pro.rmat.enums;

/**
 * 结算类型（settleType）：最终结算 ends the contract.
 */
public enum SettleEnum {
    最终结算("1", "最终结算");

    private final String code;

    private final String name;

    SettleEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
