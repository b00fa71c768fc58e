/*
 * Pairs each bill type with a display name and a code, and finds a constant by its name through a
 * map built once when the enum loads.
 */
package com.lorlalio.business.promaterial.contract.enums;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum BillTypeEnum {
    消耗材总计划("消耗材总计划", "BT211224000000003"),
    消耗材总计划变更("消耗材总计划变更", "BT211224000000004"),
    混凝土总计划("混凝土总计划", "BT220211000000002"),
    混凝土总计划变更("混凝土总计划变更", "BT220211000000003"),
    消耗材合同("消耗材合同", "BT211227000000003"),
    消耗材合同变更("消耗材合同变更", "BT211227000000004"),
    混凝土合同("混凝土合同", "BT220215000000001"),
    混凝土变更合同("混凝土变更合同", "BT220215000000002"),
    物资采购合同解除("消耗材合同解除", "BT220218000000003"),
    混凝土合同解除("混凝土合同解除", "BT220219000000001"),
    结算单("结算单", "BT220309000000003"),
    混凝土结算单("混凝土结算单", "BT220316000000005")
    ;

    private final String name;
    private final String code;
    private static Map<String, BillTypeEnum> enumMap = new HashMap<String, BillTypeEnum>();

    static {
        // The map is keyed by the name string, not the constant: 物资采购合同解除 is stored under 消耗材合同解除,
        // so only that string finds it. If two constants shared a name, the later one would win.
        enumMap = EnumSet.allOf(BillTypeEnum.class).stream().collect(Collectors.toMap(BillTypeEnum::getName, Function.identity(), (k1, k2) -> k2));
    }

    BillTypeEnum(String name, String code){
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns null for any name not in the map, including null.
     */
    public static BillTypeEnum getEnumByName(String billTypeName) {
        return enumMap.get(billTypeName);
    }

}
