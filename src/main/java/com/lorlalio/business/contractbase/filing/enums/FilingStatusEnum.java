package com.lorlalio.business.contractbase.filing.enums;

/**
 * 归档状态 of a contract or change bill: the contract pool lists archived contracts with status 1.
 */
public enum FilingStatusEnum {

    未归档(0),
    已归档(1),
    归档中(2);

    private final Integer typeCode;

    FilingStatusEnum(Integer typeCode) {
        this.typeCode = typeCode;
    }

    public Integer getTypeCode() {
        return typeCode;
    }
}
