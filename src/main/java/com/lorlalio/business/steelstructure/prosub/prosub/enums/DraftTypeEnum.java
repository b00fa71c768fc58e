/*
 * Contract drafting modes, each mapped to a string code from "1" to "4". Compare the codes with
 * equals, not numerically.
 */
package com.lorlalio.business.steelstructure.prosub.prosub.enums;

/**
 * 合同起草方式：1:线上起草，2:上传合同(原签版合同上传)，3:线下签订流程，4:线上起草不使用电子签章
 */
public enum DraftTypeEnum {

    线上起草("1"),
    上传合同("2"),
    线下签订("3"),
    线上起草不使用电子签章("4");

    private String code;

    DraftTypeEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

}
