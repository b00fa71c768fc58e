/*
 * Six flow states with string codes "0" to "5", each paired with a display name, plus a map from
 * code to constant.
 */
package com.lorlalio.business.dc.enumUtils;

import java.util.EnumSet;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum TzFlowStateEnum {
    ZERO("0", "草稿"),
    ONE("1", "待提交"),
    TWO("2", "新建"),
    THREE("3", "三级审核中"),
    FOUR("4", "二级审核中"),
    FIVE("5", "流程结束");

    TzFlowStateEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    private final String code;
    private final String name;

    /**
     * Keys are strings, so a numeric state must first become its decimal text: 3 becomes "3",
     * which resolves to THREE.
     */
    private static final Map<String, TzFlowStateEnum> enumMap = EnumSet.allOf(TzFlowStateEnum.class).stream()
            .collect(Collectors.toMap(TzFlowStateEnum::getCode, Function.identity()));

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Codes outside "0" to "5", such as "6", return null.
     */
    public static TzFlowStateEnum getEnumByCode(String code) {
        return enumMap.get(code);
    }
}
