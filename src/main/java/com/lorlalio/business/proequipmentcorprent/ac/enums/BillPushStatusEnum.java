package com.lorlalio.business.proequipmentcorprent.ac.enums;

/**
 * 单据推送状态 of a settlement pushed to the supplier centre (billPushFlag).
 */
public enum BillPushStatusEnum {
    未成功推送(0),
    推送成功(1);

    private final Integer status;

    BillPushStatusEnum(Integer status) {
        this.status = status;
    }

    public Integer getStatus() {
        return status;
    }
}
