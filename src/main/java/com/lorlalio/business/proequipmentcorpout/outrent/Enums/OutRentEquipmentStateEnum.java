/*
 * Lists the states a rented-out piece of equipment can be in, each with an Integer code and a
 * label. It keeps a code-keyed map, filled once when the class loads, so getEnumByCode is one hash
 * lookup.
 */
package com.lorlalio.business.proequipmentcorpout.outrent.Enums;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * @Description 设备租赁-设备状态枚举
 **/
public enum OutRentEquipmentStateEnum {

    进厂(1, "进厂"),
    启用(2, "启用"),
    停用(3, "停用"),
    退场(4, "退场"),
    待启用(5, "待启用"),
    停租(6, "停租");

    OutRentEquipmentStateEnum(Integer code, String description) {
        this.code = code;
        this.description = description;
    }
    
    /**
     * 编码
     */
    private Integer code;

    /**
     * 描述
     */
    private String description;

    /**
     * 枚举-缓存 key：code，value：枚举实例
     */
    private static Map<Integer, OutRentEquipmentStateEnum> enumMap = new HashMap<>();

    /**
     * 初始化过程中将枚举值存入 enumMap
     */
    static {
        EnumSet<OutRentEquipmentStateEnum> enums = EnumSet.allOf(OutRentEquipmentStateEnum.class);
        // The merge function keeps the later constant if two share a code, where toMap alone would
        // throw IllegalStateException; codes 1 to 6 are all distinct.
        enumMap = enums.stream().collect(Collectors.toMap(OutRentEquipmentStateEnum::getCode, Function.identity(), (k1, k2) -> k2));
    }

    public Integer getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns null for null or an unknown code such as 7, so check the result before calling
     * getDescription.
     */
    public static OutRentEquipmentStateEnum getEnumByCode(Integer billStateCode) {
        return enumMap.get(billStateCode);
    }

}
