package com.lorlalio.business.zdssupbusiness.material.enums;

/**
 * 单据推送状态 (a bill's push to the project side)
 */
public enum BillPushStatusEnum {
    未成功推送("0"),
    推送成功("1");

    private final String status;

    BillPushStatusEnum(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
