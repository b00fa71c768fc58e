package com.lorlalio.business.bid.enums;

/**
 * Lists seven change kinds, each given a fixed Integer code from 0 to 6 in declaration order,
 * which getCode returns.
 */
public enum ChangeTypeEnum {

    未变更(0),
    变更量(1),
    变更价(2),
    增补项(3),
    变更量价(4),
    中止项(5),
    其他(6);

    ChangeTypeEnum(Integer code) {
        this.code = code;
    }

    private Integer code;

    public Integer getCode() {
        return code;
    }
}
