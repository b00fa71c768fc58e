/*
 * Codes 0 to 3, stored in MaterialInquiryEntity.inquiryState. The picketage service sets 3 on
 * approval and 1 or 2 on rollback, and a quote cannot be withdrawn once its inquiry is at 3.
 */
package com.lorlalio.business.bidprice.consts;

/**
 * 询价单的状态（inquiryState）：未发布、报价中（审批通过后）、已截止（报价截止时间已过）、已定标
 */
public enum InquiryStateEnum {

    DEFAULT_STATE(0, "未发布"),
    QUOTATION_STATE(1, "报价中"),
    EXPIRATION_STATE(2, "已截止"),
    WIN_STATE(3, "已定标");

    private final Integer code;
    private final String description;

    InquiryStateEnum(Integer code, String description) {
        this.code = code;
        this.description = description;
    }

    public Integer getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
