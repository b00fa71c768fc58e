/*
 * Lists the in and out types this service books, each with its type code and in/out flag. The
 * constant's name is stored as inOutTypeName, so renaming a constant changes the names written to
 * flows.
 */
package com.lorlalio.business.store.consts;

/**
 * 仓库服务（ejc-store-web）的出入库类型：inOutType 流水类型码，inOutFlag 1 入库、2 出库。
 */
public enum InOutTypeEnum {

    收料入库(11, 1),
    销售出库(26, 2),
    周转材收料入库(31, 1),
    周转材调拨入库(32, 1);

    private final Integer inOutType;

    private final Integer inOutFlag;

    InOutTypeEnum(Integer inOutType, Integer inOutFlag) {
        this.inOutType = inOutType;
        this.inOutFlag = inOutFlag;
    }

    public Integer getInOutType() {
        return inOutType;
    }

    public Integer getInOutFlag() {
        return inOutFlag;
    }
}
