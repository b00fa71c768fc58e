/*
 * Lists six accounting bill states, whose codes 0 to 5 match their declaration order.
 */
package com.lorlalio.business.tender.enums;

/**
 * @ClassName: PushI8UpdateStateEnum
 * @Description: 推送核算单据对应状态
 */
public enum PushI8UpdateStateEnum {
    自由态(0),
    审批中(1),
    已生效(2),
    撤回(3),
    流标(4),
    废标(5);

    private Integer code;

    PushI8UpdateStateEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
