package com.lorlalio.business.proequipmentcorpout.constants;

/**
 * The state of a piece of equipment in the rent-out ledger, with the codes of OutRentEquipmentStateEnum.
 */
public enum RentOutStatusEnum {

    启用(2, "启用"),
    停用(3, "停用");

    private final Integer code;
    private final String description;

    RentOutStatusEnum(Integer code, String description) {
        this.code = code;
        this.description = description;
    }

    public Integer getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
