package com.lorlalio.business.pro.income.enums;

/**
 * 单据推送状态 (a contract's push to the contract pool; FinalizedBpmServiceImpl reads "sucPushed")
 */
public enum BillPushStatusEnum {
    未成功推送("unSucPush"),
    推送成功("sucPushed");

    private final String status;

    BillPushStatusEnum(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
