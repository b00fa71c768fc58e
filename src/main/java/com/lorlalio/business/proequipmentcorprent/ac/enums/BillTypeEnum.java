/*
 * Pairs each bill type with a fixed code string and offers lookup by name through a static map
 * built once at class load.
 */
package com.lorlalio.business.proequipmentcorprent.ac.enums;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum BillTypeEnum {

    安拆结算("安拆结算", "EJCBT202204000007"),
    安拆合同主表("安拆合同主表", "EJCBT202204000008"),
    安拆合同变更("安拆合同变更", "EJCBT202204000010"),
    安拆冻结解冻("安拆冻结解冻", "EJCBT202204000011"),
    安拆合同解除("安拆合同解除", "EJCBT202204000013");


    private final String name;

    private final String code;

    BillTypeEnum(String name, String code){
        this.name = name;
        this.code = code;
    }

    private static Map<String, BillTypeEnum> enumMap = new HashMap<>();

    static {
        // Keys are the name fields. On a duplicate name the merge function keeps the later
        // constant, and the empty map assigned above is replaced.
        enumMap = EnumSet.allOf(BillTypeEnum.class).stream()
                .collect(Collectors.toMap(BillTypeEnum::getName, Function.identity(), (k1, k2) -> k2));
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    /**
     * 根据名称获取枚举
     * @param billTypeName
     * @return
     */
    public static BillTypeEnum getEnumByName(String billTypeName) {
        // Returns null for an unknown or null name.
        return enumMap.get(billTypeName);
    }

}
