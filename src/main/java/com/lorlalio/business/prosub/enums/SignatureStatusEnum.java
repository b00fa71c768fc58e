/*
 * Defines the contract signature states, each pairing a string code with a display description,
 * and maps a code back to its constant. The lookup map is rebuilt from all constants in the static
 * block when the enum class initializes; if two constants shared a code, the later one would win.
 */
package com.lorlalio.business.prosub.enums;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum  SignatureStatusEnum {

	未签章("1", "未签章"),
    待乙方签章("2", "待签章"),
    待甲方签章("3", "签章中"),
    已签章("4", "已签章"),
    已退回("5", "已作废"),
    已撤回("6", "已撤回"),
    已过期("7", "已过期"),
    其他("8", "其他");

    private String code;
    private String description;

    // 将map私有
    private static Map<String, SignatureStatusEnum> enumMap = new HashMap<>();

    // 在静态属性enumMap后定义,才会在静态属性的赋值后进行调用。
    static {
        enumMap = EnumSet.allOf(SignatureStatusEnum.class).stream()
            .collect(Collectors.toMap(SignatureStatusEnum::getCode, Function.identity(), (k1, k2) -> k2));
    }

    SignatureStatusEnum(String code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    /**
     * A code that no constant carries, such as "9", returns null.
     */
    public static SignatureStatusEnum getEnumByCode(String billStateCode) {
        return enumMap.get(billStateCode);
    }

}
