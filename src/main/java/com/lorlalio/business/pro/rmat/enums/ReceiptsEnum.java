package com.lorlalio.business.pro.rmat.enums;

/**
 * The bills the project rmat service receives from the rent-out side (IReceiptsApi's type).
 */
public enum ReceiptsEnum {

    租赁订单("租赁订单"),
    租金计算单("租金计算单"),
    周转材租赁合同结算单("周转材租赁合同结算单"),
    遗失单("遗失单"),
    停用单("停用单");

    private final String name;

    ReceiptsEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
