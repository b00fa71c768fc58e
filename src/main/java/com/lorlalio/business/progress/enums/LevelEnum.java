/*
 * Levels are declared from code 5 down to 1, so values() yields the highest code first and
 * ordinal() runs opposite to getCode.
 */
package com.lorlalio.business.progress.enums;

public enum LevelEnum {

    末级(5),
    四级(4),
    三级(3),
    二级(2),
    一级(1);


    private Integer code;


    LevelEnum(Integer code) {
        this.code = code;
    }


    public Integer getCode() {
        return code;
    }
}
