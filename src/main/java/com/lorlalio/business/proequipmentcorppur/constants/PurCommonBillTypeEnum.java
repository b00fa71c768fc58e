package com.lorlalio.business.proequipmentcorppur.constants;

/**
 * The bill types of the equipment company's purchases; a code is the key of the bill type's row in
 * the platform's bill type register (ejc_support_billtype).
 */
public enum PurCommonBillTypeEnum {
    设备公司设备采购合同("EQUIP_CORP_PURCHASE_CONTRACT"),
    设备公司设备采购结算("EQUIP_CORP_PURCHASE_SETTLEMENT");

    private final String billTypeCode;

    PurCommonBillTypeEnum(String billTypeCode) {
        this.billTypeCode = billTypeCode;
    }

    public String getBillTypeCode() {
        return billTypeCode;
    }
}
