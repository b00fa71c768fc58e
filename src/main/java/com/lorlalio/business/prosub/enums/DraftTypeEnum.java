/*
 * Gives each draft type a fixed string code that other code compares with equals against a stored
 * draft type.
 */
package com.lorlalio.business.prosub.enums;

/**
 * 起草类型
 */
public enum DraftTypeEnum {
    线上起草("1"),
    上传合同("2"),
    线下签订("3"),
    //线上起草：电子合同模板
    线上起草不使用电子签章("4");

    /**
     * Codes run "1" to "4" in declaration order, and nothing here maps a code back to its
     * constant.
     */
    private final String code;

    DraftTypeEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
