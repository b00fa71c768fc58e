/*
 * Enum of two source kinds whose String codes, 0 and 1, are read through getCode. Compare them
 * with equals.
 */
package com.lorlalio.business.doc.enums;

/**
 * @Description 来源     0企业文件   1个人上传
 */
public enum KbmSourceEnum {

    企业文件("0"),
    个人上传("1");

    private String code;

    KbmSourceEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

}
