package com.lorlalio.business.outrmat.contract.enums;

/**
 * Whether a bill was pushed to the supplier side.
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
