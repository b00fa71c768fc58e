/*
 * Four submit types, A to D, each code equal to its constant name and paired with a display name;
 * codes are resolved through a map built at load.
 */
package com.lorlalio.business.dc.enumUtils;

import java.util.EnumSet;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum SubmitTypeEnum {
    A("A", "文件报审"),
    B("B", "文件报备"),
    C("C", "内部文件"),
    D("D", "收文");

    SubmitTypeEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    private final String code;
    private final String name;

    private static final Map<String, SubmitTypeEnum> enumMap = EnumSet.allOf(SubmitTypeEnum.class).stream()
            .collect(Collectors.toMap(SubmitTypeEnum::getCode, Function.identity()));

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * getEnumByCode("D") gives D; a lowercase "d" gives null because matching is exact.
     */
    public static SubmitTypeEnum getEnumByCode(String code) {
        return enumMap.get(code);
    }
}
