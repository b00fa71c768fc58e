package com.lorlalio.business.tender.enums;

/**
 * 合同签订状态 of an invitation and of its winners' rows (the names the rent invitation list gives
 * the codes 0–3).
 */
public enum TenderSignStatusEnum {
    未签订(0),
    部分签订(1),
    全部已签(2),
    已关闭(3);

    private Integer code;

    TenderSignStatusEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
