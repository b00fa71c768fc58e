/*
 * Enum of four record types whose String codes run from 0 to 3. The codes are Strings, so compare
 * them with equals.
 */
package com.lorlalio.business.doc.enums;

/**
 * @Description 记录类型   0查看文件   1浏览附件   2下载  3收藏
 */
public enum KbmRecordTypeEnum {

    查看文件("0"),
    浏览附件("1"),
    下载("2"),
    收藏("3");

    private String code;

    KbmRecordTypeEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

}
