/*
 * Pairs each business that needs an archived contract with a fixed camel-case string code returned
 * by getTypeCode; there is no reverse lookup from code.
 */
package com.lorlalio.business.prosub.enums;

/**
 * 需要合同已归档才能办理的业务（签约归档时）
 */
public enum ContractFilingTypeEnum {
    分包合同变更("subContractChange"),
    分包合同月度结算("subContractMonthSettle");

    private final String typeCode;

    ContractFilingTypeEnum(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getTypeCode() {
        return typeCode;
    }
}
