/*
 * Integer codes for a contract's changeStatus. Saving a change sets 变更中 and approval sets 已变更.
 * Deleting a change sets 已变更 or 未变更, depending on whether other changes remain.
 */
package com.lorlalio.business.proequipmentcorprent.ac.enums;

/**
 * 合同的变更状态（change_status）
 */
public enum ChangeStatusEnum {

    未变更(1),
    变更中(2),
    已变更(3),
    变更单据审批通过(4);

    private final Integer code;

    ChangeStatusEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
