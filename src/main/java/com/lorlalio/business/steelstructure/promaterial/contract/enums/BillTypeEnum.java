/*
 * Lists the bill types used by the consumable-material and concrete flows: plans, plan changes,
 * contracts, contract changes, terminations and settlements. Each type has a display name and a
 * bill type code. Several constants share one code, so a code alone does not identify a constant.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.enums;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum  BillTypeEnum {
    消耗材总计划("消耗材总计划", "BT211224000000003"),
    消耗材总计划变更("消耗材总计划变更", "BT211224000000004"),

    混凝土总计划("混凝土总计划", "BT220211000000002"),
    混凝土总计划变更("混凝土总计划变更", "BT220211000000003"),

    消耗材合同("消耗材合同", "ZZYJ202401230010"),
    消耗材合同变更("消耗材合同变更", "ZZYJ202401230011"),
    混凝土合同("混凝土合同", "ZZYJ202401230010"),
    混凝土变更合同("混凝土变更合同", "ZZYJ202401230011"),

    物资采购合同解除("消耗材合同解除", "ZZYJ202401230014"),
    混凝土合同解除("混凝土合同解除", "ZZYJ202401230014"),

    结算单("结算单", "ZZYJ202401230013"),
    混凝土结算单("混凝土结算单", "ZZYJ202401230013")
    ;

    /**
     * 单据类型名称
     */
    private final String name;
    /**
     * 单据类型编码
     */
    private final String code;
    private static  Map<String,BillTypeEnum> enumMap = new HashMap<>();

    static {
        // The map is keyed by display name, not by constant name, so "消耗材合同解除" maps to 物资采购合同解除.
        // All display names are distinct, so the keep-later merge function never runs.
        enumMap = EnumSet.allOf(BillTypeEnum.class).stream().collect(Collectors.toMap(BillTypeEnum::getName, Function.identity(), (k1, k2) -> k2));
    }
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

    /**
     * Returns null for any string that is not one of the display names.
     */
    public static BillTypeEnum getEnumByName(String billTypeName) {
        return enumMap.get(billTypeName);
    }
}
