/*
 * Gives each movement type an Integer code. The first five, 11 to 15, start with 1 and the last
 * three, 21 to 23, start with 2, matching the InOutFlagEnum codes.
 */
package com.lorlalio.business.storecloud.enums;

public enum InOutTypeEnum {

    期初入库(11),
    期初入库_导入(12),
    验收入库_河南(13),
    盘盈入库(14),
    验收入库(15),
    领料出库(21),
    直接出库(22),
    盘亏出库(23),

    ;

    private Integer code;

    InOutTypeEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }

}
