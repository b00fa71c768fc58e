/*
 * Maps the project development type codes "1" and "2" to constants. It looks a constant up by its
 * code through a map that is built once, when the enum loads.
 */
package com.lorlalio.business.contractbase.home.consts;

import java.util.EnumSet;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Project development types.
 */
public enum DevTypeEnum {
    自营("1","自营"),
    联营("2","联营");

    private final String code;
    private final String name;

    DevTypeEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Built from every constant at class load. Collectors.toMap throws IllegalStateException on a
     * duplicate key, so each new constant needs a code that no other constant uses.
     */
    private static final Map<String, DevTypeEnum> enumMap = EnumSet.allOf(DevTypeEnum.class).stream()
            .collect(Collectors.toMap(DevTypeEnum::getCode, Function.identity()));

    /** The constant of the code; null for a code not listed. */
    public static DevTypeEnum getEnumByCode(String code) {
        return enumMap.get(code);
    }
}
