/*
 * Detail sources with integer codes 0 and 1, read through getCode.
 */
package com.lorlalio.business.progress.enums;

/**
 * 进度详情-来源
 */
public enum DetailSourceEnum {
    总计划(0),
    年计划(1);


    private Integer code;


    DetailSourceEnum(Integer code) {
        this.code = code;
    }


    public Integer getCode() {
        return code;
    }
}
