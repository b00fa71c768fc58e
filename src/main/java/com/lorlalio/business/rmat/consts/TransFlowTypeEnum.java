package com.lorlalio.business.rmat.consts;

/**
 * Flow types of the material flow ledger and the bill type each flow row carries (the bill
 * type code is the bill's service name).
 */
public enum TransFlowTypeEnum {
    验收(1, "check"),
    退场(2, "exit"),
    调入(3, "transfer"),
    调出(4, "transfer");

    private final Integer flowType;
    private final String billTypeCode;

    TransFlowTypeEnum(Integer flowType, String billTypeCode) {
        this.flowType = flowType;
        this.billTypeCode = billTypeCode;
    }

    public Integer getFlowType() {
        return flowType;
    }

    public String getBillTypeCode() {
        return billTypeCode;
    }

    public static TransFlowTypeEnum getEnumByInOutType(Integer flowType) {
        for (TransFlowTypeEnum e : values()) {
            if (e.flowType.equals(flowType)) {
                return e;
            }
        }
        return null;
    }
}
