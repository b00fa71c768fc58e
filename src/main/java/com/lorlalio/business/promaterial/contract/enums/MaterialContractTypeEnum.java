/*
 * Maps the two material contract types to Integer codes 0 and 1, read through getCode().
 */
package com.lorlalio.business.promaterial.contract.enums;

/**
 * 物资合同类型
 */
public enum MaterialContractTypeEnum {
    消耗材(0),
    混凝土(1)
    ;

    private Integer code;
    MaterialContractTypeEnum(Integer code){
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
