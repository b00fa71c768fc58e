/*
 * Lists settle types with integer codes 0, 1 and 2 and a description for each. A static lookup
 * finds an enum by its code.
 */
package com.lorlalio.business.steelstructure.prosub.settle.enums;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum SettleTypeEnum {

    过程(0,"过程"),
    完工(1,"完工"),
    节点(2,"节点");

    private Integer code;
    private String description;
    /**
     * Keyed by code, but the values are constants of the same-named enum in
     * com.lorlalio.business.settle.enums, not of this enum.
     */
    private static Map<Integer,com.lorlalio.business.settle.enums.SettleTypeEnum> enumMap = new HashMap<>();

    static {
        // Built once when the class loads. If two constants share a code, the merge function keeps
        // the later one.
        enumMap = EnumSet.allOf(com.lorlalio.business.settle.enums.SettleTypeEnum.class).stream().collect(Collectors.toMap(com.lorlalio.business.settle.enums.SettleTypeEnum::getCode, Function.identity(), (k1, k2) -> k2));
    }

    SettleTypeEnum(Integer code, String description) {
        this.code = code;
        this.description = description;
    }

    /**
     * Returns null for any code not in the map, including null.
     */
    public static com.lorlalio.business.settle.enums.SettleTypeEnum getDescriptionByCode(Integer code){
        return enumMap.get(code);
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public static Map<Integer, com.lorlalio.business.settle.enums.SettleTypeEnum> getEnumMap() {
        return enumMap;
    }

    public static void setEnumMap(Map<Integer, com.lorlalio.business.settle.enums.SettleTypeEnum> enumMap) {
        SettleTypeEnum.enumMap = enumMap;
    }
}
