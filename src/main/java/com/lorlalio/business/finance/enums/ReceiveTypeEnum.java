/*
 * Receive-type codes paired with display names; the codes are 1, 2 and 6, not contiguous, so
 * lookups must go by code and not by ordinal.
 */
package com.lorlalio.business.finance.enums;

/**
 * 收款类型（档案 finance-receive-type 的编码）
 */
public enum ReceiveTypeEnum {

    GONG_CHENG_KUAN(1L, "工程合同收款"),
    ZHI_BAO_JIN(2L, "质保金"),
    NONG_MIN_GONG_GONG_ZI(6L, "农民工工资");

    private final Long code;
    private final String name;

    ReceiveTypeEnum(Long code, String name) {
        this.code = code;
        this.name = name;
    }

    public Long getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /** 未知编码得 null */
    public static String getNameByCode(Long code) {
        for (ReceiveTypeEnum e : values()) {
            // equals is called on the constant's code, so a null argument matches nothing and
            // falls through to null.
            if (e.code.equals(code)) {
                return e.name;
            }
        }
        return null;
    }
}
