/*
 * Enumerates the four sources a system document can come from, each with a code and a display
 * name. It offers only getters and a cached array, with no lookup by code or name.
 */
package com.lorlalio.business.quality.enums;

/**
 * @ClassName SystemDocumentsOriginEnum
 * @Desc 体系文件来源
 */
public enum SystemDocumentsOriginEnum {
    OA("OA", "OA平台数据"),
    ZTPC("ZTPC", "ZTPC平台自建"),
    INSTITUTIONAL("INSTITUTIONAL", "制度库"),
    STANDARD("STANDARD", "标准库");

    private final String originCode;
    private final String originName;

    /**
     * Holds all four constants in declaration order, filled once when the class is loaded.
     */
    public static final SystemDocumentsOriginEnum[] VALUES = values();

    public String getOriginCode() {
        return originCode;
    }

    public String getOriginName() {
        return originName;
    }

    SystemDocumentsOriginEnum(final String originCode, final String originName) {
        this.originCode = originCode;
        this.originName = originName;
    }
}
