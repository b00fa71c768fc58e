package com.lorlalio.business.pro.rmat.enums;

/**
 * 合同履约状态 (the contract pool's performanceStatus, a string code).
 */
public enum PerformanceStatusEnum {
    未签订("1"),
    履约中("2"),
    已冻结("3"),
    已终止("5"),
    已作废("6");

    private final String code;

    PerformanceStatusEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
