/*
 * Pairs each stock movement type code with its direction. Inbound codes fall in the 10s and 30s
 * (flag 1), and outbound codes in the 20s and 40s (flag 2).
 */
package com.lorlalio.business.zdsstore.consts;

/**
 * 出入库类型：inOutType 流水的类型码，inOutFlag 1 入库、2 出库（StoreCommonConsts.IN_OUT_TYPE_IN/OUT）。
 */
public enum InOutTypeEnum {

    收料入库(11, 1),
    调拨入库(12, 1),
    盘盈入库(13, 1),
    直入直出入库(14, 1),
    领料退库(15, 1),
    领料出库(21, 2),
    调拨出库(22, 2),
    盘亏出库(23, 2),
    材料处置(24, 2),
    材料退货(25, 2),
    周转材收料入库(31, 1),
    周转材调拨入库(32, 1),
    周转材调拨出库(41, 2),
    周转材材料处置(43, 2),
    云仓入库(17, 1),
    云仓出库(26, 2);

    private final Integer inOutType;

    private final Integer inOutFlag;

    /**
     * Nothing checks that type codes are unique, so keep them distinct when adding a constant.
     */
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
