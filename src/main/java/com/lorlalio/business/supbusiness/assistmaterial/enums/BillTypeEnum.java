package com.lorlalio.business.supbusiness.assistmaterial.enums;

/**
 * The bill types of the auxiliary material bills the company pushes to its supplier: the codes the
 * company files and pushes them under (ejc_support_billtype).
 */
public enum BillTypeEnum {

    租赁订单("租赁订单", "BT220322000000203"),
    验收单("验收单", "BT220322000000002"),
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
