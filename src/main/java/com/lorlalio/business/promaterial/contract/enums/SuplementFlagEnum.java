/*
 * Gives the supplement-agreement flag the Integer codes 1 and 0, for storing or comparing the
 * yes/no value.
 */
package com.lorlalio.business.promaterial.contract.enums;

/**
 * 是否为补充协议：是|否
 */
public enum SuplementFlagEnum {

    是补充协议(1),
    否补充协议(0);

    private Integer code;

    SuplementFlagEnum(Integer code){
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
