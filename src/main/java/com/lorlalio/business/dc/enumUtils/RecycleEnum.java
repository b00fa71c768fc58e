/*
 * Two recycle states, Y for recycled and N for not recycled, each with a display name and found by
 * its code string.
 */
package com.lorlalio.business.dc.enumUtils;

import java.util.EnumSet;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum RecycleEnum {

    Y("Y", "已回收"),
    N("N", "未回收");

    private final String code;

    private final String name;

    private static final Map<String, RecycleEnum> enumMap;

    static {
        // The map is built once and never reassigned. getEnumByCode returns null for any code
        // other than "Y" or "N".
        enumMap = EnumSet.allOf(RecycleEnum.class).stream().collect(Collectors.toMap(RecycleEnum::getCode, Function.identity(), (k1, k2) -> k2));
    }

    RecycleEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public static RecycleEnum getEnumByCode(String code) {
        return enumMap.get(code);
    }

}
