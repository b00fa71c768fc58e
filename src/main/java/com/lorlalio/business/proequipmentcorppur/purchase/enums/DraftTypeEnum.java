/*
 * Enumerates contract drafting modes, each holding a fixed Integer code from 1 to 4 in declaration
 * order.
 */
package com.lorlalio.business.proequipmentcorppur.purchase.enums;

public enum DraftTypeEnum {
    线上起草(1),
    上传合同(2),
    线下签订(3),
    线上起草不使用电子签章(4);
    private Integer code;

    DraftTypeEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
