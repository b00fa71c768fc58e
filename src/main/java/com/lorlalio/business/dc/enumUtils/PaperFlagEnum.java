/*
 * Paper flag codes Y and N on constants ARE and NO, with display names and a code lookup.
 */
package com.lorlalio.business.dc.enumUtils;

import java.util.EnumSet;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum PaperFlagEnum {
    ARE("Y", "是"),
    NO("N", "否");

    PaperFlagEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    private final String code;
    private final String name;

    private static final Map<String, PaperFlagEnum> enumMap = EnumSet.allOf(PaperFlagEnum.class).stream()
            .collect(Collectors.toMap(PaperFlagEnum::getCode, Function.identity()));

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Constant names differ from codes, so look up through this method rather than valueOf:
     * getEnumByCode("Y") gives ARE, whereas valueOf("Y") throws.
     */
    public static PaperFlagEnum getEnumByCode(String code) {
        return enumMap.get(code);
    }
}
