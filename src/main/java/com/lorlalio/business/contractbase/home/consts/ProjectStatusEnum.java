package com.lorlalio.business.contractbase.home.consts;

import java.util.EnumSet;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Project states; "1" (在建) is the state the portal's building range asks for.
 */
public enum ProjectStatusEnum {
    在建("1","在建"),
    竣工("2","竣工");

    private final String code;
    private final String name;

    ProjectStatusEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    private static final Map<String, ProjectStatusEnum> enumMap = EnumSet.allOf(ProjectStatusEnum.class).stream()
            .collect(Collectors.toMap(ProjectStatusEnum::getCode, Function.identity()));

    /** The constant of the code; null for a code not listed. */
    public static ProjectStatusEnum getEnumByCode(String code) {
        return enumMap.get(code);
    }
}
