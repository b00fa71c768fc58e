/*
 * Binds each contract type number 0–3 to a constant holding a code string, indexed once at class
 * load for lookup by getEnumByContractType.
 */
package com.lorlalio.business.prosub.enums;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

public enum ProsubBillTypeChangeCodeEnum {
    劳务分包合同变更(0,"BT211108000000003"),
    专业分包合同变更(1,"BT220216000000004"),
    特种设备租赁合同变更(2,"EJCBT202505000006"),
    其他分包合同变更(3,"EJCBT202505000007");

    private final Integer contractType;
    private final String description;
    private static Map<Integer,ProsubBillTypeChangeCodeEnum> enumMap = new HashMap<>();
    static {
        EnumSet<ProsubBillTypeChangeCodeEnum> allValues = EnumSet.allOf(ProsubBillTypeChangeCodeEnum.class);
        // Filled in the static block because static fields aren't ready while enum constants are
        // being constructed; if a type number repeated, the later constant would be kept.
        enumMap = allValues.stream().collect(Collectors.toMap(ProsubBillTypeChangeCodeEnum::getContractType,v -> v,(k1, k2) -> k2));
    }

    ProsubBillTypeChangeCodeEnum(Integer k, String v) {
        this.contractType = k;
        this.description = v;
    }
    public Integer getContractType() {
        return contractType;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns null for any number other than 0–3.
     */
    public static ProsubBillTypeChangeCodeEnum getEnumByContractType(Integer contractType) {
        return enumMap.get(contractType);
    }
}
