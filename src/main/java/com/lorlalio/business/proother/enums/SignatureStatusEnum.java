/*
 * Maps each signature state to the code stored in signature_status. Unlike the change status
 * codes, these codes are strings.
 */
package com.lorlalio.business.proother.enums;

/**
 * 签章状态：合同与变更单的 signature_status（字符串编码）
 */
public enum SignatureStatusEnum {

    待签章("1"),
    已签章("4"),
    已退回("5"),
    已撤回("6"),
    已过期("7");

    private final String code;

    SignatureStatusEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
