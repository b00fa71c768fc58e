/*
 * Lists the payment states of a bill, each pairing an integer code with display text. A map filled
 * when the class loads resolves a stored code back to its constant.
 */
package com.lorlalio.business.profinance.enums;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * 付款状态枚举
 */
public enum PaymentStatusEnum {

    待支付(1, "待支付"),
    部分支付(2, "部分支付"),
    全部支付(3, "全部支付"),
    已关闭_未支付(4, "已关闭（未支付）"),
    已关闭_部分支付(5, "已关闭（部分支付）");

    private Integer code;
    private String description;

    private static Map<Integer, PaymentStatusEnum> enumMap = new HashMap<>();

    static {
        // Builds the code-to-constant map once; the merge function keeps the later constant on a
        // clash, though codes 1 to 5 here never clash.
        enumMap = EnumSet.allOf(PaymentStatusEnum.class).stream()
                .collect(Collectors.toMap(PaymentStatusEnum::getCode, Function.identity(), (k1, k2) -> k2));
    }

    PaymentStatusEnum(Integer code, String description) {
        this.code = code;
        this.description = description;
    }

    public Integer getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Yields null when no constant has this code, so chaining getDescription() onto it needs a
     * known code.
     */
    public static PaymentStatusEnum getEnumByCode(Integer code) {
        return enumMap.get(code);
    }
}
