package com.lorlalio.business.proequipmentcorprent.settle.enums;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * 结算类型: a settlement of a contract is a process (过程), node (节点) or final (完工) one.
 */
public enum SettleTypeEnum {

    过程(0, "过程"),
    完工(1, "完工"),
    节点(2, "节点");

    private Integer code;
    private String description;
    private static Map<Integer, SettleTypeEnum> enumMap = new HashMap<>();

    static {
        enumMap = EnumSet.allOf(SettleTypeEnum.class).stream().collect(Collectors.toMap(SettleTypeEnum::getCode, Function.identity(), (k1, k2) -> k2));
    }

    SettleTypeEnum(Integer code, String description) {
        this.code = code;
        this.description = description;
    }

    /**
     * The type of the code, or null when no type has it.
     */
    public static SettleTypeEnum getDescriptionByCode(Integer code) {
        return enumMap.get(code);
    }

    public Integer getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
