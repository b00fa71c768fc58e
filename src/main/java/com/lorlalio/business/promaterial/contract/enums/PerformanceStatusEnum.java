package com.lorlalio.business.promaterial.contract.enums;

/**
 * 合同履约状态, the contract pool's performanceStatus codes: 1 not signed, 2 in performance, 3 closed, 4 ended.
 */
public enum PerformanceStatusEnum {
    未签订("1"),
    履约中("2"),
    已封账("3"),
    已解除("4");

    private final String code;

    PerformanceStatusEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
