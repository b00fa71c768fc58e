package com.lorlalio.business.proequipmentcorppur.consts;

/**
 * Where an amortization bill comes from: its sourceType holds the code.
 */
public enum AssetAmortizeEnum {

    MANUAL("0", "手工新增"),
    AUTO("1", "自动生成");

    private final String code;
    private final String name;

    AssetAmortizeEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /** The name of the code, or null for a code of none. */
    public static String getNameByCode(String code) {
        for (AssetAmortizeEnum value : values()) {
            if (value.code.equals(code)) {
                return value.name;
            }
        }
        return null;
    }
}
