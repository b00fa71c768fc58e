/*
 * Gives each way of drafting a contract its string code, "1" to "4", read through getCode.
 */
package com.lorlalio.business.pro.rmat.enums;

public enum DraftTypeEnum {
    线上起草("1"),
    上传合同("2"),
    线下签订("3"),
    线上起草不使用电子签章("4");

    private String code;

    private DraftTypeEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

}
