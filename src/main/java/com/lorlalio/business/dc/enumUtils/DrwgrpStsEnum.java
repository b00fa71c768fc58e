/*
 * Drawing package status codes Y, N and S, each with a display name, and a lookup from code to
 * constant.
 */
package com.lorlalio.business.dc.enumUtils;

import java.util.EnumSet;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum DrwgrpStsEnum {
    Y("Y", "有效"),
    N("N", "失效"),
    S("S", "作废");

    DrwgrpStsEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    private final String code;
    private final String name;

    private static final Map<String, DrwgrpStsEnum> enumMap = EnumSet.allOf(DrwgrpStsEnum.class).stream()
            .collect(Collectors.toMap(DrwgrpStsEnum::getCode, Function.identity()));

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Codes equal the constant names, so getEnumByCode("S") finds the same constant as
     * valueOf("S"). An unknown code returns null here, where valueOf would throw.
     */
    public static DrwgrpStsEnum getEnumByCode(String code) {
        return enumMap.get(code);
    }
}
