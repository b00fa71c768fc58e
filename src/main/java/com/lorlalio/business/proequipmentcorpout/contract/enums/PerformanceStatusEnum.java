package com.lorlalio.business.proequipmentcorpout.contract.enums;

/**
 * 合同履约状态 of a rent-out contract (contractPerformanceState). The freeze bill's target state uses
 * the same codes: 5 freezes a contract, 2 puts it back in performance.
 */
public enum PerformanceStatusEnum {
    未签订("1", "未签订"),
    履约中("2", "履约中"),
    已终止("3", "已终止"),
    已冻结("5", "已冻结"),
    已作废("6", "已作废");

    private final String code;
    private final String description;

    PerformanceStatusEnum(String code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    /**
     * The constant of the given code; null for an unknown one.
     */
    public static PerformanceStatusEnum getEnumByCode(String code) {
        for (PerformanceStatusEnum e : values()) {
            if (e.code.equals(code)) {
                return e;
            }
        }
        return null;
    }
}
