package com.lorlalio.business.order.enums;

/**
 * The bills of equipment rented out that the rent receipts service takes in, by the name it knows them by.
 */
public enum RentReceiptsEnum {

    租赁订单("rentOrder"),
    启用单("equipmentStart"),
    租赁合同结算单("rentSettlement");

    private final String name;

    RentReceiptsEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
