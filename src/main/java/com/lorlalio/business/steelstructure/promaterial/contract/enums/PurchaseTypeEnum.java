/*
 * Procurement type with string codes: "1" for project self-purchase, "2" for company central
 * purchasing.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.enums;

/**
 * 【物资供应】采购类型
 */
public enum PurchaseTypeEnum {
    项目自采("1"),
    公司集采("2"),
    ;
    private String code;
    PurchaseTypeEnum(String code){
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
