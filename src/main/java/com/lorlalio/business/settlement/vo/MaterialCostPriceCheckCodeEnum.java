/*
 * Binds each constant to a fixed code string, returned unchanged by getCode.
 */
package com.lorlalio.business.settlement.vo;

public enum MaterialCostPriceCheckCodeEnum {
    设备采购结算单("P-70WVX60213"),
    设备采购合同("P-72Q3860212");

    /**
     * Set only by the constructor from each constant's argument.
     */
    private String code;
    private MaterialCostPriceCheckCodeEnum(String code){
        this.code = code;
    }

    public String getCode(){
        return this.code;
    }
}
