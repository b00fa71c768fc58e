/*
 * Print status codes holding just NOT_PRINT, code "0", and a static map from code to constant
 * built when the enum loads.
 */
package com.lorlalio.business.dc.enumUtils;

import java.util.EnumSet;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum PrintStatusEnum {
    NOT_PRINT("0", "未打印");

    PrintStatusEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    private final String code;
    private final String name;

    private static final Map<String, PrintStatusEnum> enumMap = EnumSet.allOf(PrintStatusEnum.class).stream()
            .collect(Collectors.toMap(PrintStatusEnum::getCode, Function.identity()));

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Only "0" resolves; any other code, such as "1", returns null, so callers must handle null.
     */
    public static PrintStatusEnum getEnumByCode(String code) {
        return enumMap.get(code);
    }
}
