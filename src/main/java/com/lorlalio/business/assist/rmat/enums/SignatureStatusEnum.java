/*
 * Seven signature states, each holding an Integer code from 1 to 7 in declaration order, read
 * through getCode.
 */
package com.lorlalio.business.assist.rmat.enums;

/**
 * 签章状态
 */
public enum SignatureStatusEnum {
    未签章(1),
    待乙方签章(2),
    待甲方签章(3),
    已签章(4),
    已退回(5),
    已撤回(6),
    已过期(7);

    private final Integer code;

    SignatureStatusEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
