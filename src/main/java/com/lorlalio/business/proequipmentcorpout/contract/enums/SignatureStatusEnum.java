/*
 * Lists the signature states of a contract, each with a string code "1" to "8" and a description,
 * and finds a state by its code through a map built once when the enum class loads.
 */
package com.lorlalio.business.proequipmentcorpout.contract.enums;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * @Description 签章状态枚举
 **/
public enum SignatureStatusEnum {

    未签章("1", "未签章"),
    待乙方签章("2", "待乙方签章"),
    待甲方签章("3", "待甲方签章"),
    已签章("4", "已签章"),
    已退回("5", "已退回（已拒签）"),
    已撤回("6", "已撤回"),
    已过期("7", "已过期"),
    其他("8", "其他");

    SignatureStatusEnum(String code, String description) {
        this.code = code;
        this.description = description;
    }

    /**
     * 编码
     */
    private String code;

    /**
     * 描述
     */
    private String description;

    /**
     * 枚举-缓存 key：code，value：枚举实例
     */
    private static Map<String, SignatureStatusEnum> enumMap = new HashMap<>();

    /**
     * 初始化过程中将枚举值存入 enumMap
     */
    static {
        EnumSet<SignatureStatusEnum> enums = EnumSet.allOf(SignatureStatusEnum.class);
        // Keyed by code; if two constants shared a code, the later one would win, though the eight
        // codes here are distinct.
        enumMap = enums.stream().collect(Collectors.toMap(SignatureStatusEnum::getCode, Function.identity(), (k1, k2) -> k2));
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns null for a null or unknown code, since HashMap.get finds no entry.
     */
    public static SignatureStatusEnum getEnumByCode(String billStateCode) {
        return enumMap.get(billStateCode);
    }
}
