package com.lorlalio.business.steelstructure.promaterial.enums;

/**
 * 单据推送状态: whether a bill reached the system it is pushed to.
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
