package com.lorlalio.business.steelstructure.promaterial.contract.enums;

/**
 * 合同履约状态: the performance status of a material contract (column performance_status).
 */
public enum PerformanceStatusEnum {

    未签订("1", "未签订"),
    履约中("2", "履约中"),
    已封账("3", "已封账"),
    已解除("4", "已解除"),
    已冻结("5", "已冻结");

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
