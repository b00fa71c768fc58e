package com.lorlalio.business.zdsmaterial.erp.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * The electronic signature state of a contract or order (sign_status): a bill may be cancelled while its
 * signing is applied for, withdrawn or refused.
 */
public enum SignStatusEnum {
    申请(1, "申请"),
    签署中(2, "签署中"),
    已签署(3, "已签署"),
    撤回(4, "撤回"),
    拒签(5, "拒签");

    private static final Map<Integer, SignStatusEnum> ENUM_MAP = new HashMap<>();

    static {
        for (SignStatusEnum e : values()) {
            ENUM_MAP.put(e.code, e);
        }
    }

    private final Integer code;
    private final String description;

    SignStatusEnum(Integer code, String description) {
        this.code = code;
        this.description = description;
    }

    public static SignStatusEnum getEnumByCode(Integer code) {
        return ENUM_MAP.get(code);
    }

    public Integer getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
