/*
 * Maps procurement business type codes to display names; the controllers compare businessType
 * against these codes.
 */
package com.lorlalio.business.procurement.consts;

/**
 * 采购业务类型：1 工程、2 货物、3 服务（the codes the controllers compare businessType with）
 */
public enum BusinessTypeEnum {

    GONG_CHENG("1", "工程"),
    HUO_WU("2", "货物"),
    FU_WU("3", "服务");

    private final String code;
    private final String name;

    BusinessTypeEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Scans the constants in order and uses value.code.equals(code), so a null or unknown code
     * returns null rather than throwing.
     */
    public static String getNameByCode(String code) {
        for (BusinessTypeEnum value : values()) {
            if (value.code.equals(code)) {
                return value.name;
            }
        }
        return null;
    }
}
