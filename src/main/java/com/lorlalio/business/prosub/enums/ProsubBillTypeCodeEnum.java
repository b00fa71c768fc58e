/*
 * Pairs contract types 0–3 with constants holding code strings distinct from the change-code
 * enum's, and keeps a static map for lookup by number.
 */
package com.lorlalio.business.prosub.enums;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

public enum ProsubBillTypeCodeEnum {
    劳务分包合同(0,"BT211108000000002"),
    专业分包合同(1,"BT220216000000003"),
    特种设备租赁合同(2,"EJCBT202505000002"),
    其他分包合同(3,"EJCBT202505000003");

    private final Integer contractType;
    private final String description;
    private static Map<Integer,ProsubBillTypeCodeEnum> enumMap = new HashMap<>();
    static {
        EnumSet<ProsubBillTypeCodeEnum> allValues = EnumSet.allOf(ProsubBillTypeCodeEnum.class);
        // EnumSet.allOf yields constants in declaration order, so the keep-last merge would
        // resolve a repeated contract type to the last declared one.
        enumMap = allValues.stream().collect(Collectors.toMap(ProsubBillTypeCodeEnum::getContractType,v -> v,(k1, k2) -> k2));
    }

    ProsubBillTypeCodeEnum(Integer k, String v) {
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
     * Yields null when no constant has the given type.
     */
    public static ProsubBillTypeCodeEnum getEnumByContractType(Integer contractType) {
        return enumMap.get(contractType);
    }
}
