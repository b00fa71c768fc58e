/*
 * Equipment states for rented equipment, each carrying an integer code and display text, plus a
 * static map that resolves a code back to its constant. The codes do not follow declaration order:
 * code 6 is declared before code 5.
 */
package com.lorlalio.business.rent.enums;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * 设备租赁设备状态枚举类
 */
public enum  RentEquipmentStateEnum{

    /**
     * 进厂
     */
    进厂(1,"进厂"),
    /**
     * 启用
     */
    启用(2,"启用"),
    /**
     * 停用
     */
    停用(3,"停用"),
    /**
     * 退场
     */
    退场(4,"退场"),
    /**
     * 停租
     */
    停租(6,"停租"),
    /**
     * 待启用
     */
    待启用(5,"待启用"),

    ;

    private Integer code;
    private String description;
    private static Map<Integer, RentEquipmentStateEnum> enumMap = new HashMap<>();

    static {
        // The map is built once, when the class loads. The merge function keeps the later constant
        // if two share a code, so toMap never throws on a duplicate.
        RentEquipmentStateEnum.enumMap = EnumSet.allOf(RentEquipmentStateEnum.class)
                .stream()
                .collect(Collectors.toMap(RentEquipmentStateEnum::getCode, Function.identity(), (k1, k2) -> k2));
    }

    RentEquipmentStateEnum(Integer code, String description) {
        this.code = code;
        this.description = description;
    }

    public Integer getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns null for a code that has no constant, such as 7 or null.
     */
    public static RentEquipmentStateEnum getEnumByCode(Integer billStateCode) {
        return enumMap.get(billStateCode);
    }

}
