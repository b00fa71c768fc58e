/*
 * Contract drafting methods, each mapped to a string code from "1" to "4" and read through
 * getCode.
 */
package com.lorlalio.business.steelstructure.proother.enums;

/**
 * 合同起草类型枚举
 */
public enum DraftTypeEnum {
    线上起草("1"), 上传合同("2"), 线下签订("3"),  线上起草不使用电子签章("4");

    private String code;

    DraftTypeEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
