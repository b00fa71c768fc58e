/*
 * Maps each finance type code to a constant with a display name, and maps a code back to its
 * constant. A lookup table is built once from all constants, and getEnumByCode reads from it.
 */
package com.lorlalio.business.finance.enums;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum ConstantTypeEnum {

    PRE_PAY_TYPE(Long.valueOf("1"), "预付款"),
    PROGRESS_PAY_TYPE(Long.valueOf("2"), "过程款"),
    OTHER_PAY_TYPE(Long.valueOf("3"), "其他"),

    SERVE_FEE_TYPE(Long.valueOf("1269836169934196737"), "招待费"),
    TRAVEL_FEE_TYPE(Long.valueOf("1269836232588709890"), "差旅费"),
    TRRANSPORT_FEE_TYPE(Long.valueOf("1269836262896750593"), "运输费"),
    MECHANICAL_FEE_TYPE(Long.valueOf("1269836304240005121"), "零星机械费"),
    LABOUR_FEE_TYPE(Long.valueOf("1269836353325944833"), "人工费"),
    OTHER_FEE_TYPE(Long.valueOf("1269836400872574978"), "其他费用"),
    CONTRACT_RECEIVE_TYPE(Long.valueOf("1275321308270993409"), "工程合同收款"),
    OTRAVEL_RECEIVE_TYPE(Long.valueOf("1275321354706132993"), "其他收款"),
    /**
     * Both fields are null. The table is a HashMap, which accepts a null key, so
     * getEnumByCode(null) returns this constant.
     */
    NULL(null, null);
    private final Long code;
    private final String name;

    /**
     * The static block below replaces this map. Enum constants are created before later static
     * initializers run, so that block sees every constant.
     */
    private static Map<Long, ConstantTypeEnum> enumMap = new HashMap<>();

    static {
        //新增EnumMap,重复编码使用后面的
        enumMap = EnumSet.allOf(ConstantTypeEnum.class).stream().collect(Collectors.toMap(
                ConstantTypeEnum::getCode, Function.identity(), (k1, k2) -> k2
        ));

    }

    ConstantTypeEnum(Long code, String name){
        this.code = code;
        this.name = name;
    }

    public Long getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * An unknown code gives Java null, not the NULL constant.
     */
    public static ConstantTypeEnum getEnumByCode(Long code) {
        return enumMap.get(code);
    }
}
