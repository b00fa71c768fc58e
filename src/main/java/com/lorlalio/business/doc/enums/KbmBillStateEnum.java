/*
 * Enum with two constants, each carrying an Integer code, 0 and 1, read through getCode.
 */
package com.lorlalio.business.doc.enums;

/**
 * @Description 知识库状态  0暂存  1已发布
 */
public enum KbmBillStateEnum {

    暂存(0),
    已发布(1);

    private Integer code;

    KbmBillStateEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }

}
