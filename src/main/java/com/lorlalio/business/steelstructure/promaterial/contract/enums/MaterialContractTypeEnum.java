/*
 * Material contract type as an integer code: 0 for consumables, 1 for concrete.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.enums;

public enum MaterialContractTypeEnum {
    // 合同类型 0=消耗材  1=混凝土
    消耗材(0),
    混凝土(1),
    ;
    private Integer code;


    MaterialContractTypeEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
