/*
 * Four signing states, each pairing an integer code from 1 to 4 with its label, plus a static map
 * that turns a stored code back into its constant.
 */
package com.lorlalio.business.steelstructure.prosub.settle.enums;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum SignStatusEnum {

    未签字(1,"未签字"),
    待乙方签字(2, "待乙方签字"),
    待甲方签字(3, "待甲方签字"),
    已签字(4,"已签字");

    private static Map<Integer,SignStatusEnum> enumMap = new HashMap<>();

    static {
        // The map is filled once when the class loads. The merge function keeps the later constant
        // if two codes ever matched, though the four codes here are distinct.
        enumMap = EnumSet.allOf(SignStatusEnum.class).stream().collect(Collectors.toMap(SignStatusEnum::getCode, Function.identity(), (k1, k2) -> k2));
    }

    private final Integer code;
    private final String description;

    /**
     * Returns null for a null code or for any code outside 1 to 4.
     */
    public static SignStatusEnum getEnumByCode(Integer billStateCode) {
        return enumMap.get(billStateCode);
    }


    SignStatusEnum(Integer code, String description) {
        this.code = code;
        this.description = description;
    }

    public Integer getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
