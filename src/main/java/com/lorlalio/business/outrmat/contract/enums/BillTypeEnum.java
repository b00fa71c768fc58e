package com.lorlalio.business.outrmat.contract.enums;

/**
 * The bill types of the rent-out side of the auxiliary material centre (codes of ejc_support_billtype).
 */
public enum BillTypeEnum {

    辅料中心租出合同("辅料中心租出合同", "BT220322000000101"),
    租出订单("租出订单", "BT220322000000102"),
    租出遗失单("租出遗失单", "BT220322000000107"),
    辅料中心租出合同结算单("辅料中心租出合同结算单", "BT220322000000109");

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
