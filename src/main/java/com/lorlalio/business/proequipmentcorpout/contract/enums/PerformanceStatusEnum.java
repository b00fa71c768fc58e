package com.lorlalio.business.proequipmentcorpout.contract.enums;

/**
 * 合同履约状态 of a rent-out contract (contractPerformanceState). The freeze bill's target state uses
 * the same codes: 5 freezes a contract, 2 puts it back in performance.
 */
public enum PerformanceStatusEnum {
    履约中("2"),
    已冻结("5");

    private final String code;

    PerformanceStatusEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
