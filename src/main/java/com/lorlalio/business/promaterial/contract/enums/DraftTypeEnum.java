/*
 * Assigns each contract drafting method an Integer code from 1 to 4, read back through getCode().
 */
package com.lorlalio.business.promaterial.contract.enums;

/**
 * 合同起草方式枚举
 */
public enum DraftTypeEnum {
    线上起草(1),
    上传合同(2),
    线下签订(3),
    线上起草不使用电子签章(4)
    ;

    private Integer code;
    DraftTypeEnum(Integer code){
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
