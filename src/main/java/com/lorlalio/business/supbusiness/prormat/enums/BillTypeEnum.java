/*
 * Fixed set of bill types, each pairing a display name with a code.
 */
package com.lorlalio.business.supbusiness.prormat.enums;

/**
 * 供方收到的单据类型，编码与推送方（ejc-prormat-web）的单据类型相同
 */
public enum BillTypeEnum {

    /**
     * Constant names repeat the display names. CheckServiceImpl reads the code and name of 验收单 for
     * attachment lookups, lock keys and messages.
     */
    验收单("验收单", "BT220322000000002"),
    启用单("启用单", "BT220322000000006"),
    停用单("停用单", "BT220322000000007"),
    退赔单("退赔单", "BT220322000000004"),
    遗失单("遗失单", "BT220322000000005"),
    周转材租赁合同("周转材租赁合同", "BT210615000000001"),
    周转材租赁合同结算单("周转材租赁合同结算单", "BT210615000000003");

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
