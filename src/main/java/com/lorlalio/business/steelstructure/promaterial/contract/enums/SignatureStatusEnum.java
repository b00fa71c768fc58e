/*
 * Signature (签章) states of a contract, each with a string code from "1" to "8" and a display
 * description. Only 已退回 has a description that differs from its constant name, adding "（已拒签）".
 */
package com.lorlalio.business.steelstructure.promaterial.contract.enums;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * 签章状态
 */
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
    private static  Map<String,SignatureStatusEnum> enumMap = new HashMap<>();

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
     * Looks a state up by its string code, so "5" gives 已退回. The codes are all distinct, and any
     * code outside "1" to "8" yields null.
     */
    public static SignatureStatusEnum getEnumByCode(String billStateCode) {
        return enumMap.get(billStateCode);
    }
}
