/*
 * Gives each drafting method its string code, from "1" for online drafting to "4" for online
 * drafting without an electronic seal.
 */
package com.lorlalio.business.proequipmentcorpout.contract.enums;

/**
 * @Description 起草方式枚举
 **/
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
