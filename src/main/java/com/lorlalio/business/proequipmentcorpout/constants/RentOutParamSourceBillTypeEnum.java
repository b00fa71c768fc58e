package com.lorlalio.business.proequipmentcorpout.constants;

/**
 * The kind of bill a rent-out ledger row was created from (its source_bill_type).
 */
public enum RentOutParamSourceBillTypeEnum {

    设备验收直入直出("1", "设备验收直入直出");

    private final String code;
    private final String description;

    RentOutParamSourceBillTypeEnum(String code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
