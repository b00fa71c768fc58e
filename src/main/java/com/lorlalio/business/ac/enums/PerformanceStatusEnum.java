package com.lorlalio.business.ac.enums;

/**
 * 合同履约状态
 */
public enum PerformanceStatusEnum {
    履约中(1),
    已终止(2);

    private final Integer code;

    PerformanceStatusEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
