package com.lorlalio.business.rmat.consts;

/**
 * Flow types of the rental materials' quantity flow (ejc_rmat_rmat_flow.flow_type) and the bill
 * each comes from (the bill's service name); 验收 and 退场 keep the numbers of TransFlowTypeEnum.
 */
public enum FlowTypeEnum {
    验收(1, "check"),
    退场(2, "exit"),
    启用(5, "start"),
    停用(6, "stop"),
    赔偿(7, "restitute");

    private final Integer flowType;
    private final String billTypeCode;

    FlowTypeEnum(Integer flowType, String billTypeCode) {
        this.flowType = flowType;
        this.billTypeCode = billTypeCode;
    }

    public Integer getFlowType() {
        return flowType;
    }

    public String getBillTypeCode() {
        return billTypeCode;
    }
}
