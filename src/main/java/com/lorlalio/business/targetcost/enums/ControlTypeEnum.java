/*
 * Maps the three control types to the fixed integer codes 1, 2 and 3, read through getCode.
 */
package com.lorlalio.business.targetcost.enums;

/**
 * 控制类型 风险预警、柔性控制、刚性控制
 */
public enum ControlTypeEnum {

    风险预警(1),柔性控制(2),刚性控制(3);

    private Integer code;

    ControlTypeEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
