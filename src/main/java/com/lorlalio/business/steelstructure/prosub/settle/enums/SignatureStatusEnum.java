/*
 * Lists signature states with codes 1 to 8 and their display text. A static map turns a stored
 * code back into an enum.
 */
package com.lorlalio.business.steelstructure.prosub.settle.enums;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum SignatureStatusEnum {
    未签章(1, "未签章"),
    待乙方签章(2,"待乙方签章"),
    待甲方签章(3,"待甲方签章"),
    已签章(4,"已签章"),
    已退回(5,"已退回（已拒签）"),
    已撤回(6,"已撤回"),
    已过期(7,"已过期"),
    其他(8,"其他");

    private final Integer code;
    private final String description;

    SignatureStatusEnum(Integer code, String description) {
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
     * Its values are constants of the same-named enum in com.lorlalio.business.settle.enums, keyed
     * by their codes.
     */
    private static Map<Integer,com.lorlalio.business.settle.enums.SignatureStatusEnum> enumMap = new HashMap<>();

    static {
        enumMap = EnumSet.allOf(com.lorlalio.business.settle.enums.SignatureStatusEnum.class).stream().collect(
                Collectors.toMap(com.lorlalio.business.settle.enums.SignatureStatusEnum::getCode, Function.identity(), (k1, k2) -> k2));
    }

    /**
     * Returns null for a code outside the mapped set, for example 0 or 9.
     */
    public static com.lorlalio.business.settle.enums.SignatureStatusEnum getEnumByCode(Integer billStateCode) {
        return enumMap.get(billStateCode);
    }
}
