/*
 * Pairs each received bill type with its display name and a fixed type code, and each constant's
 * name repeats its display name.
 */
package com.lorlalio.business.supbusiness.assistrmat.enums;

/**
 * 供方收到的单据类型，编码与推送方（ejc-assistrmat-web）的单据类型相同
 */
public enum BillTypeEnum {

    租赁订单("租赁订单", "BT220322000000001"),
    验收单("验收单", "BT220322000000002"),
    启用单("启用单", "BT220322000000006"),
    停用单("停用单", "BT220322000000007"),
    退赔单("退赔单", "BT220322000000004"),
    遗失单("遗失单", "BT220322000000005"),
    辅料中心租入合同("辅料中心租入合同", "BT220322000000009"),
    辅料中心租入合同结算单("辅料中心租入合同结算单", "BT220322000000014");

    private final String name;
    /**
     * The services use this code as the bill type when they store attachments and build per-bill
     * lock keys.
     */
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
