package com.lorlalio.business.pro.rmat.enums;

/**
 * The bill types of the project rent materials service (name, platform bill type code). The rent
 * contract and its settlement carry the codes the finance service's BillTypeCodeEnum gives them.
 */
public enum BillTypeEnum {

    验收单("验收单", "BT220322000000002"),
    启用单("启用单", "BT220322000000006"),
    停用单("停用单", "BT220322000000007"),
    退赔单("退赔单", "BT220322000000004"),
    遗失单("遗失单", "BT220322000000005"),
    租金计算单("租金计算单", "BT220322000000008"),
    周转材租赁合同("周转材租赁合同", "BT210615000000001"),
    周转材租赁合同变更("周转材租赁合同变更", "BT210615000000002"),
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
