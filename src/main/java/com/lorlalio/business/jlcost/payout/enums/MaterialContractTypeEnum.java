/*
 * Lists the material contract types, each tied to its own integer code from 1 to 10, read through
 * getCode.
 */
package com.lorlalio.business.jlcost.payout.enums;

public enum MaterialContractTypeEnum {
    外协加工合同(1),
    成品采购合同(2),
    整体外包合同(3),
    场地或设备租赁合同(4),
    外部检测合同(5),
    外部设计合同(6),
    外部产品认证合同(7),
    劳务分包合同(8),
    设备或材料采购合同(9),
    设备租赁合同(10);


    /**
     * Assigned only in the constructor and never changed afterwards.
     */
    private Integer code;

    private MaterialContractTypeEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return this.code;
    }
}
