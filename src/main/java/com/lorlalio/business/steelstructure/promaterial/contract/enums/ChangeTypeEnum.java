/*
 * Change kinds for a contract line, each with an integer code from 0 (未变更) to 6 (其他).
 */
package com.lorlalio.business.steelstructure.promaterial.contract.enums;

public enum ChangeTypeEnum {
    未变更(0),
    变更量(1),
    变更价(2),
    增补项(3),
    变更量价(4),
    中止项(5),
    其他(6)
    ;
    private Integer code;
    ChangeTypeEnum(Integer code){
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
