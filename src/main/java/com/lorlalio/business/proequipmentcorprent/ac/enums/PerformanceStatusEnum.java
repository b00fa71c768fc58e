package com.lorlalio.business.proequipmentcorprent.ac.enums;

/**
 * 合同履约状态 of an equipment rent contract: a final settlement ends the contract, removing it
 * puts the contract back in performance.
 */
public enum PerformanceStatusEnum {
    履约中("2"),
    已终止("3");

    private final String code;

    PerformanceStatusEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
