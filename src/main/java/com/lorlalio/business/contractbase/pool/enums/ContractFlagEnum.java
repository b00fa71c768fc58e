/*
 * Pairs a contract flag's Integer code with its display name, both read through getters; no lookup
 * from code back to constant exists.
 */
package com.lorlalio.business.contractbase.pool.enums;

/**
 * 结算是否有合同
 */
public enum ContractFlagEnum {
    /**
     * Code 1 is the only value defined, so a stored flag of any other value matches no constant.
     */
    有合同结算(1, "有合同结算");

    private final Integer contractFlagCode;
    private final String contractFlagCodeName;

    ContractFlagEnum(Integer contractFlagCode, String contractFlagCodeName) {
        this.contractFlagCode = contractFlagCode;
        this.contractFlagCodeName = contractFlagCodeName;
    }

    public Integer getContractFlagCode() {
        return contractFlagCode;
    }

    public String getContractFlagCodeName() {
        return contractFlagCodeName;
    }
}
