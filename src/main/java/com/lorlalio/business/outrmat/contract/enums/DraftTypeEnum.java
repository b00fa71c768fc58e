package com.lorlalio.business.outrmat.contract.enums;

/**
 * How a contract is drafted and signed.
 */
public enum DraftTypeEnum {

    线上起草(1),
    上传合同(2),
    线下签订(3),
    线上起草不使用电子签章(4);

    private final Integer code;

    DraftTypeEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
