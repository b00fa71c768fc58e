package com.lorlalio.business.proequipmentcorprent.rent.enums;

/**
 * 合同状态 of a rent-out contract (contractState), with the codes of its performance state:
 * a frozen contract is 5, one in performance 2.
 */
public enum ContractStatusEnum {
    履约中(2),
    已冻结(5);

    private final Integer code;

    ContractStatusEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
