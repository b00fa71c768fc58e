/*
 * Ways a contract is drafted or uploaded, each tied to a fixed integer code from 1 to 4 that
 * getCode exposes.
 */
package com.lorlalio.business.rent.enums;

/**
 * 合同上传方式枚举类
 */
public enum  DraftTypeEnum {
    /**
     * 线上起草
     */
    线上起草(1),
    /**
     * 上传合同
     */
    上传合同(2),
    /**
     * 线下签订
     */
    线下签订(3),
    /**
     * 线上起草不使用电子签章
     */
    线上起草不使用电子签章(4)
    ;

    private Integer code;

    DraftTypeEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
