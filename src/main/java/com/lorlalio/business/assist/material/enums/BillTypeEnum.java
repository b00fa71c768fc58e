package com.lorlalio.business.assist.material.enums;

/**
 * The bill types of the auxiliary material purchase (codes of ejc_support_billtype).
 */
public enum BillTypeEnum {

    辅料中心采购合同变更("辅料中心采购合同变更", "BT220322000000202"),
    租赁订单("租赁订单", "BT220322000000203"),
    辅料中心采购合同结算单("辅料中心采购合同结算单", "BT220322000000204");

    private final String name;
    private final String code;

    BillTypeEnum(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
