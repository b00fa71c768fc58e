package com.lorlalio.business.rmat.consts;

/**
 * Bill types of the rental materials with their bill type codes.
 */
public enum BillTypeEnum {
    赔偿单("赔偿单", "BT221025000000001"),
    租金计算单("租金计算单", "BT221025000000002"),
    退场单("退场单", "BT210816000000006");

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
