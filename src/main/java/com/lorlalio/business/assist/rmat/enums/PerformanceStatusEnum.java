package com.lorlalio.business.assist.rmat.enums;

/**
 * 合同履约状态
 */
public enum PerformanceStatusEnum {
    履约中(2),
    已终止(3);

    private final Integer code;

    PerformanceStatusEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
