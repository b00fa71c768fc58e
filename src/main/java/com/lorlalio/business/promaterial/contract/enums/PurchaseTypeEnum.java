/*
 * Maps the two purchase methods to the String codes "1" and "2", not to Integer codes as the
 * sibling enums do.
 */
package com.lorlalio.business.promaterial.contract.enums;

/**
 * 采购方式
 */
public enum PurchaseTypeEnum {
    项目自采("1"),
    公司集采("2")
    ;
    private String code;
    PurchaseTypeEnum(String code){
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
