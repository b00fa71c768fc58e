/*
 * Supplementary agreement flag: code 1 means it is one, 0 means it is not.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.enums;

public enum SuplementFlagEnum {
    是补充协议(1),
    否补充协议(0);

    private Integer code;

    SuplementFlagEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
