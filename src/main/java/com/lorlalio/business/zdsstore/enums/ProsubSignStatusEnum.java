/*
 * Codes overlap across the three groups (confirmation, signature, source). For example, code 1 is
 * 已确认, 已签字 and 自制 at once, so a code only has meaning within its group.
 */
package com.lorlalio.business.zdsstore.enums;

/**
 * 退库单的确认、签字状态与来源（明细的 sourType 同此）。确认与签字的编码与供方平台的相同，单据在两边推送。
 */
public enum ProsubSignStatusEnum {
    待确认(0, "待确认"),
    已确认(1, "已确认"),
    已驳回(2, "已驳回"),
    未签字(0, "未签字"),
    已签字(1, "已签字"),
    自制(1, "自制"),
    供方申请(2, "供方申请"),
    供方推送生成(3, "供方推送生成");

    private final Integer code;
    private final String name;

    ProsubSignStatusEnum(Integer code, String name) {
        this.code = code;
        this.name = name;
    }

    public Integer getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
