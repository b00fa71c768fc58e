/*
 * Yes/no flag with codes Y and N and display names, looked up by code through a static map.
 */
package com.lorlalio.business.dc.enumUtils;

import java.util.EnumSet;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum YesOrNoEnum {
    Y("Y", "是"),
    N("N", "否");

    YesOrNoEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    private final String code;
    private final String name;

    private static final Map<String, YesOrNoEnum> enumMap = EnumSet.allOf(YesOrNoEnum.class).stream()
            .collect(Collectors.toMap(YesOrNoEnum::getCode, Function.identity()));

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Uses the same codes as PaperFlagEnum but is a separate type: getEnumByCode("Y") gives Y here
     * and ARE there.
     */
    public static YesOrNoEnum getEnumByCode(String code) {
        return enumMap.get(code);
    }
}
