/*
 * Signature states of a contract, each with a string code and a display text. A static
 * code-to-constant map is built once when the class loads, for reverse lookup.
 */
package com.lorlalio.business.steelstructure.prosub.prosub.enums;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * 合同签章状态：'1': 未签章, '2': 待乙方签章, '3': 待甲方签章, '4': 已签章, '5': 已退回（已拒签）, '6', '已撤回', '7': '已过期', '8': '其他'
 */
public enum SignatureStatusEnum {

    未签章("1","未签章"),
    待乙方签章("2","待乙方签章"),
    待甲方签章("3","待甲方签章"),
    已签章("4","已签章"),
    已退回("5","已退回（已拒签）"),
    已撤回("6","已撤回"),
    已过期("7","已过期"),
    其他("8","其他");

    private String code;

    private String description;

    private static Map<String, SignatureStatusEnum> enumMap = new HashMap();

    static {
        // The map is built from all constants only after they exist. The merge function keeps the
        // later constant, so a duplicated code would silently hide the earlier one.
        enumMap = EnumSet.allOf(SignatureStatusEnum.class).stream().collect(Collectors.toMap(SignatureStatusEnum::getCode, Function.identity(), (k1, k2) -> k2));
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
     * A code with no matching constant, for example "9", returns null, so callers must handle a
     * null result.
     */
    public static SignatureStatusEnum getEnumByCode(String billStateCode) {
        return enumMap.get(billStateCode);
    }
}
