/*
 * Contract performance states, each holding an Integer code from 1 to 6 in declaration order, read
 * through getCode.
 */
package com.lorlalio.business.assist.rmat.enums;

/**
 * 合同履约状态
 */
public enum PerformanceStatusEnum {
    未签订(1),
    履约中(2),
    已冻结(3),
    已解除(4),
    已终止(5),
    已作废(6);

    private final Integer code;

    PerformanceStatusEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
