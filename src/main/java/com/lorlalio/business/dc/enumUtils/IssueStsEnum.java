/*
 * Issue status codes; only NOT_ISSUE, code "0", is defined, with a map for turning a code back
 * into the constant.
 */
package com.lorlalio.business.dc.enumUtils;

import java.util.EnumSet;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum IssueStsEnum {
    NOT_ISSUE("0", "未发放");

    IssueStsEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    private final String code;
    private final String name;

    private static final Map<String, IssueStsEnum> enumMap = EnumSet.allOf(IssueStsEnum.class).stream()
            .collect(Collectors.toMap(IssueStsEnum::getCode, Function.identity()));

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns NOT_ISSUE for "0" and null for any other code, such as "1".
     */
    public static IssueStsEnum getEnumByCode(String code) {
        return enumMap.get(code);
    }
}
