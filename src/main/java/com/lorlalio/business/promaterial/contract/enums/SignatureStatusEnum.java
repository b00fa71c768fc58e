/*
 * Holds each online signature status with a String code and a display description, and finds a
 * status by its code through a map filled once when the enum loads.
 */
package com.lorlalio.business.promaterial.contract.enums;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * 线上签章状态
 */
public enum SignatureStatusEnum {

    未签章("1", "未签章"),
    待乙方签章("2", "待签章"),
    /**
     * The description can differ from the constant name: 待甲方签章 is shown as 签章中.
     */
    待甲方签章("3", "签章中"),
    已签章("4", "已签章"),
    已退回("5", "已退回（已拒签）"),
    已撤回("6", "已撤回"),
    已过期("7", "已过期"),
    其他("8", "其他");
    ;
    private String code;
    private String description;

    private static Map<String, SignatureStatusEnum> enumMap = new HashMap<String, SignatureStatusEnum>();

    static {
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
     * Each of the codes "1" to "8" resolves to exactly one constant; any other code, or null,
     * returns null.
     */
    public static SignatureStatusEnum getEnumByCode(String billStateCode) {
        return enumMap.get(billStateCode);
    }
}
