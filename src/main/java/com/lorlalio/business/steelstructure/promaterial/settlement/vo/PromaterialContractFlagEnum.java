package com.lorlalio.business.steelstructure.promaterial.settlement.vo;

/**
 * 结算明细是否有合同: whether a settlement row comes with a contract (column contract_flag).
 */
public enum PromaterialContractFlagEnum {

    无合同(0),
    有合同(1);

    private final Integer code;

    PromaterialContractFlagEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
