/*
 * Codes repeat across three groups: 0 is both 待确认 and 未签字, and 1 is 已确认, 已签字 and 甲方推送. A code
 * alone therefore does not pick a constant; the caller must know which group it means.
 */
package com.lorlalio.business.zdssupbusiness.picout.enums;

/**
 * 领料退料的确认、签字状态与来源
 */
public enum ProsubSignStatusEnum {
    待确认(0, "待确认"),
    已确认(1, "已确认"),
    已驳回(2, "已驳回"),
    未签字(0, "未签字"),
    已签字(1, "已签字"),
    甲方推送(1, "甲方推送"),
    供方申请(2, "供方申请");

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
