/*
 * Handling states whose codes are the Strings "0" to "3", so comparisons must use String equality,
 * not integers.
 */
package com.lorlalio.business.progress.enums;

/**
 * 处理状态
 */
public enum HandleStatusEnum {
    待受理("0"),
    待纠偏("1"),
    纠偏中("2"),
    已完成("3");


    private String code;


    HandleStatusEnum(String code) {
        this.code = code;
    }


    public String getCode() {
        return code;
    }
}
