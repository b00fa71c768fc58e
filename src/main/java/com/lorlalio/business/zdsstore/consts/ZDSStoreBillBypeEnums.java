/*
 * Bill type codes for stock checks: one for project stores and one for regional org stores.
 */
package com.lorlalio.business.zdsstore.consts;

/**
 * 仓库单据的单据类型编码（IBillTypeApi 的引用校验与流水的来源单据类型）。
 */
public enum ZDSStoreBillBypeEnums {

    项目仓库盘点("ZDS_STORE_CHECK_PROJECT"),
    大区仓库盘点("ZDS_STORE_CHECK_ORG");

    private final String code;

    ZDSStoreBillBypeEnums(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
