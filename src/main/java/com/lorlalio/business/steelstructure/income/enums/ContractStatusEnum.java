package com.lorlalio.business.steelstructure.income.enums;

/**
 * 合同状态 of an income contract, in the codes of the contract pool's performance state.
 */
public enum ContractStatusEnum {
    未签订("1"),
    履约中("2"),
    已终止("3"),
    已冻结("4"),
    /** The pool has no state of its own for a released contract: it ends as terminated. */
    已解除("3");

    private final String code;

    ContractStatusEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
