package com.lorlalio.business.pro.rmat.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * The contract bills an outside system pushes to /api/prormat/contractSync and delContract, by name.
 */
public enum ContractSyncTypeEnum {

    周转材租赁合同("周转材租赁合同"),
    周转材租赁合同变更("周转材租赁合同变更"),
    周转材租赁合同解除("周转材租赁合同解除"),
    周转材租赁合同冻结("周转材租赁合同冻结");

    private static final Map<String, ContractSyncTypeEnum> BY_NAME = new HashMap<>();

    static {
        for (ContractSyncTypeEnum e : values()) {
            BY_NAME.put(e.name, e);
        }
    }

    private final String name;

    ContractSyncTypeEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** The bill type of the name; an unknown name gives null. */
    public static ContractSyncTypeEnum getEnumByName(String name) {
        return BY_NAME.get(name);
    }
}
