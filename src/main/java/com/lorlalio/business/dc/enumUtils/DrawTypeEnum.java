/*
 * Drawing type codes with one constant, CATALOGUE, whose code is "1", plus a code-to-constant
 * lookup map.
 */
package com.lorlalio.business.dc.enumUtils;

import java.util.EnumSet;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum DrawTypeEnum {
    CATALOGUE("1", "目录");

    DrawTypeEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    private final String code;
    private final String name;

    /**
     * Keyed by code; with a single constant the map holds one entry.
     */
    private static final Map<String, DrawTypeEnum> enumMap = EnumSet.allOf(DrawTypeEnum.class).stream()
            .collect(Collectors.toMap(DrawTypeEnum::getCode, Function.identity()));

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * "1" yields CATALOGUE; every other string yields null.
     */
    public static DrawTypeEnum getEnumByCode(String code) {
        return enumMap.get(code);
    }
}
