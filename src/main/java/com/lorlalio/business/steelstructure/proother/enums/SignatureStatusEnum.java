/*
 * Signature status values, each with a string code and a display description. A code-to-constant
 * lookup map is built once when the enum class initialises.
 */
package com.lorlalio.business.steelstructure.proother.enums;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * 签章状态  1:待签章、2:待乙方签章、3：待甲方签章、4：已签章、5:已退回、6:已撤回、7:已过期、8:其他
 */
public enum SignatureStatusEnum {

    待签章("1", "待签章"), 待乙方签章("2", "待乙方签章"), 待甲方签章("3", "待甲方签章"), 已签章("4", "已签章"),
    已退回("5", "已退回"), 已撤回("6", "已撤回"), 已过期("7", "已过期"), 其他("8", "其他");
    ;
    private String code;
    private String description;
    private static Map<String, SignatureStatusEnum> enumMap = new HashMap<>();

    static {
        // Replaces the initial empty map with one keyed by each constant's code. On a duplicate
        // code the later constant would win, but all eight codes are distinct.
        enumMap = EnumSet.allOf(SignatureStatusEnum.class)
                .stream()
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
     * Returns null for a code that has no constant, for example "9".
     */
    public static SignatureStatusEnum getEnumByCode(String billStateCode){
        return enumMap.get(billStateCode);
    }
}
