package com.lorlalio.business.promaterial.settlement.vo;

/**
 * 结算是否有合同 (a settlement row's contractFlag; the settle pool takes 0 for none, 1 for a contract).
 */
public enum ContractFlagEnum {
    无合同(0),
    有合同(1);

    private final Integer code;

    ContractFlagEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
