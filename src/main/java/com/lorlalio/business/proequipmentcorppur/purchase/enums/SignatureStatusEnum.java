/*
 * Signature states, each pairing a string code from "1" to "8" with a display description, plus a
 * code-to-constant map built once when the class loads.
 */
package com.lorlalio.business.proequipmentcorppur.purchase.enums;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum SignatureStatusEnum {

    未签章("1", "未签章"),
    待乙方签章("2", "待乙方签章"),
    待甲方签章("3", "待甲方签章"),
    已签章("4", "已签章"),
    已退回("5", "已退回（已拒签）"),
    已撤回("6", "已撤回"),
    已过期("7", "已过期"),
    其他("8", "其他");


    private String code;
    private String description;
    private static Map<String, SignatureStatusEnum> enumMap = new HashMap<String, SignatureStatusEnum>();

    static {
        // Replaces the initial map with one keyed by every constant's code; the codes are
        // distinct, so the merge function is never invoked.
        enumMap = EnumSet.allOf(SignatureStatusEnum.class).stream().collect(Collectors.toMap(SignatureStatusEnum::getCode, Function.identity(), (k1, k2) -> k2));
    }

    SignatureStatusEnum(String code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getCode() {
        return this.code;
    }

    public String getDescription() {
        return this.description;
    }

    /**
     * Returns null for any code outside "1" to "8", so callers must check the result.
     */
    public static SignatureStatusEnum getEnumByCode(String billStateCode) {
        return enumMap.get(billStateCode);
    }



}
