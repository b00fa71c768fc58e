/*
 * Lists the repayment states of a bill, each pairing an integer code with display text. A map
 * built once when the class loads turns a stored code back into its constant.
 */
package com.lorlalio.business.profinance.enums;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * 单据还款状态
 */
public enum BackStatusEnum {

    待还款(1, "待还款"),
    部分还款(2, "部分还款"),
    部分抵扣(3, "部分抵扣"),
    部分抵扣_还款(4, "部分抵扣+还款"),
    全部还款(5, "全部还款"),
    全部抵扣(6, "全部抵扣"),
    全部抵扣_还款(7, "全部抵扣+还款");

    private Integer code;
    private String description;

    private static Map<Integer, BackStatusEnum> enumMap = new HashMap<>();

    static {
        // Keys the map by code; if two constants shared a code the later one would win, but the
        // seven codes here are distinct.
        enumMap = EnumSet.allOf(BackStatusEnum.class).stream()
                .collect(Collectors.toMap(BackStatusEnum::getCode, Function.identity(), (k1, k2) -> k2));
    }

    BackStatusEnum(Integer code, String description) {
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
     * Returns null for a code with no matching constant, so callers that chain getDescription()
     * must pass stored codes only.
     */
    public static BackStatusEnum getEnumByCode(Integer code) {
        return enumMap.get(code);
    }
}
