/*
 * Two list types, 选择 and 新增, each carrying a fixed integer code, 0 and 1.
 */
package com.lorlalio.business.process.enums;

public enum ListTypeEnum {

    选择(0),
    新增(1);

    private Integer code;

    ListTypeEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }

}
