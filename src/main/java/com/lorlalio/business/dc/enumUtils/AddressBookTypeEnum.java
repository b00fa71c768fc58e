/*
 * Address book kinds with string codes "1" and "2" and display names; getEnumByCode maps a stored
 * code back to its constant.
 */
package com.lorlalio.business.dc.enumUtils;

import java.util.EnumSet;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum AddressBookTypeEnum {
    ONE("1", "个人通讯簿"),
    TWO("2", "项目通讯簿");

    AddressBookTypeEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    private final String code;
    private final String name;

    /**
     * Filled after all constants exist, since enum static fields initialize after them; a
     * duplicate code would make toMap throw.
     */
    private static final Map<String, AddressBookTypeEnum> enumMap = EnumSet.allOf(AddressBookTypeEnum.class).stream()
            .collect(Collectors.toMap(AddressBookTypeEnum::getCode, Function.identity()));

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Exact-string lookup: "2" gives TWO, while "3" or "02" gives null.
     */
    public static AddressBookTypeEnum getEnumByCode(String code) {
        return enumMap.get(code);
    }
}
