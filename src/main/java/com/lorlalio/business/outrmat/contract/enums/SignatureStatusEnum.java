/*
 * Lists the contract 签章状态 values with Integer codes 1 to 7 and a display text. For 待乙方签章, 待甲方签章
 * and 已退回 the text differs from the constant name; for example, 已退回 shows 已作废.
 */
package com.lorlalio.business.outrmat.contract.enums;

/**
 * 签章状态 of a contract: code and its description.
 */
public enum SignatureStatusEnum {

    未签章(1, "未签章"),
    待乙方签章(2, "待签章"),
    待甲方签章(3, "签章中"),
    已签章(4, "已签章"),
    已退回(5, "已作废"),
    已撤回(6, "已撤回"),
    已过期(7, "已过期");

    private final Integer code;
    private final String description;

    SignatureStatusEnum(Integer code, String description) {
        this.code = code;
        this.description = description;
    }

    public Integer getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Integer.equals matches by numeric value, so any boxed 4 finds 已签章. A null or unmatched code
     * returns null.
     */
    public static SignatureStatusEnum getEnumByCode(Integer code) {
        for (SignatureStatusEnum e : values()) {
            if (e.code.equals(code)) {
                return e;
            }
        }
        return null;
    }
}
