/*
 * Wraps each contract property in an Integer code read through getPropertyCode; there is no
 * reverse lookup from a code to a constant.
 */
package com.lorlalio.business.contractbase.pool.enums;

/**
 * 合同的业务属性：收入合同（施工合同，1）或支出合同（2）
 */
public enum ContractPropertyEnum {

    收入合同(1),
    支出合同(2);

    private final Integer propertyCode;

    ContractPropertyEnum(Integer propertyCode) {
        this.propertyCode = propertyCode;
    }

    public Integer getPropertyCode() {
        return propertyCode;
    }
}
