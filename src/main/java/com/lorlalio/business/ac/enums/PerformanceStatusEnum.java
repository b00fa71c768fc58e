/*
 * Each constant carries a fixed string code that getCode returns, so codes are compared as text.
 */
package com.lorlalio.business.ac.enums;

/**
 * 合同履约状态（合同池的状态码）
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
