/*
 * Pairs each bill type of this module with its platform bill type code string. The target cost
 * builders copy these codes into the records they push.
 */
package com.lorlalio.business.proother.enums;

/**
 * 其他支出合同的单据类型编码（平台单据类型 ejc_support_billtype 的 bill_type_code）
 */
public enum ProotherBillTypeEnum {

    其他支出合同("BT220317000000001"),
    其他合同变更("BT220317000000002"),
    其他支出合同记录("BT220317000000003"),
    其他支出合同结算("BT220317000000004");

    private final String billTypeCode;

    ProotherBillTypeEnum(String billTypeCode) {
        this.billTypeCode = billTypeCode;
    }

    public String getBillTypeCode() {
        return billTypeCode;
    }
}
