/*
 * Defines two draft modes, each carrying a fixed integer code that getCode returns.
 */
package com.lorlalio.business.tender.enums;

/**
 * @ClassName: DraftTypeEnum
 * @Description: 起草方式
 */
public enum DraftTypeEnum {
    线上起草(1),
    手动上传(2);

    private Integer code;

    DraftTypeEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
