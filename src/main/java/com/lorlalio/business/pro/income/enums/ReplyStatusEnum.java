/*
 * Defines five reply statuses, each with a string code from "0" to "4" and a Chinese name, plus a
 * static lookup from code to constant that is built once when the class loads.
 */
package com.lorlalio.business.pro.income.enums;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum ReplyStatusEnum {
    ZERO("0", "报送"), ONE("1", "监理审核"), TWO("2", "业主审核"), THREE("3", "已完成"), FOUR("4", "退回");

    private final String code;
    private final String name;

    ReplyStatusEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    private static Map<String, ReplyStatusEnum> enumMap = new HashMap<>();

    static {
        // Keys every constant by its code; the merge keeps the later constant should two codes
        // repeat.
        enumMap = EnumSet.allOf(ReplyStatusEnum.class).stream()
                .collect(Collectors.toMap(ReplyStatusEnum::getCode, Function.identity(), (k1, k2) -> k2));
    }

    /**
     * Returns null for any code outside "0" to "4".
     */
    public static ReplyStatusEnum getEnumByCode(String billStateCode) {
        return enumMap.get(billStateCode);
    }

}
