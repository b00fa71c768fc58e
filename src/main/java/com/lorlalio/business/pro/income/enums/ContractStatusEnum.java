package com.lorlalio.business.pro.income.enums;

/**
 * 合同状态 of an income contract, in the codes of the contract pool's performance state.
 */
public enum ContractStatusEnum {
    履约中("2"),
    已冻结("4");

    private final String code;

    ContractStatusEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
