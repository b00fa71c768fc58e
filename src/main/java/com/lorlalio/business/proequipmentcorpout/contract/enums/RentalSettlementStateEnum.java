/*
 * Holds two settlement states with Integer codes 1 and 2, and resolves a code to its constant
 * through a map filled once at class initialization.
 */
package com.lorlalio.business.proequipmentcorpout.contract.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 租金计算单结算状态: the codes of settlement_state that the settlement's queryRental reads (1 unsettled).
 */
public enum RentalSettlementStateEnum {
    未结算(1, "未结算"),
    已结算(2, "已结算");

    private final Integer code;
    private final String description;

    private static final Map<Integer, RentalSettlementStateEnum> enumMap = new HashMap<>();

    static {
        for (RentalSettlementStateEnum e : values()) {
            enumMap.put(e.code, e);
        }
    }

    RentalSettlementStateEnum(Integer code, String description) {
        this.code = code;
        this.description = description;
    }

    public Integer getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public static RentalSettlementStateEnum getEnumByCode(Integer code) {
        // HashMap compares the boxed Integer key by value, so getEnumByCode(2) yields 已结算 for any
        // Integer equal to 2; null or any other number yields null.
        return enumMap.get(code);
    }
}
