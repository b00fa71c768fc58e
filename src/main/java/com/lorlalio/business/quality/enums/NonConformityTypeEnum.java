/*
 * Lists thirteen nonconformity categories as code–name pairs. It exposes them as a cached array
 * and a code list, with two linear-scan lookups in either direction. A lookup that finds no match
 * returns a placeholder string rather than null or an exception.
 */
package com.lorlalio.business.quality.enums;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * @ClassName NonConformityTypeEnum
 * @Desc 不符合项类型
 */
public enum NonConformityTypeEnum {
    SC("SC", "市场管理"),
    FX("FX","风险管理"),
    AQ("AQ","安全管理"),
    ZL("ZL", "质量管理"),
    HJ("HJ", "环境管理"),
    RZ("RZ", "人资管理"),
    JS("JS", "技术管理"),
    SCSB("SCSB", "生产设备管理"),
    CL("CL", "测量管理"),
    HT("HT", "合同管理"),
    CG("CG", "采购管理"),
    CC("CC", "仓储管理"),
    BZ("BZ", "班组管理");

    private final String typeCode;
    private final String typeName;

    public static final NonConformityTypeEnum[] VALUES = values();
    /**
     * Derived from VALUES, which is declared above it and so is already set during static
     * initialisation. The list holds the thirteen codes in declaration order, from SC to BZ.
     */
    public static final List<String> CODELIST = Arrays.stream(VALUES).map(NonConformityTypeEnum::getTypeCode).collect(Collectors.toList());

    /**
     * Returns the name of the first constant whose code equals the argument. "CG" gives 采购管理; a
     * null, differently cased or unknown code gives 未知.
     */
    public static String getNameByCode(String typeCode) {
        for (NonConformityTypeEnum managementSystemEnum : values()) {
            if (managementSystemEnum.getTypeCode().equals(typeCode)) {
                return managementSystemEnum.getTypeName();
            }
        }
        return "未知";
    }

    /**
     * Matches the Chinese name exactly, so 采购管理 yields "CG". Any other input, including null,
     * yields the sentinel "errorCode", which callers must tell apart from real codes.
     */
    public static String getCodeByName(String typeName) {
        for (NonConformityTypeEnum managementSystemEnum : values()) {
            if (managementSystemEnum.getTypeName().equals(typeName)) {
                return managementSystemEnum.getTypeCode();
            }
        }
        return "errorCode";
    }

    public String getTypeCode() {
        return typeCode;
    }

    public String getTypeName() {
        return typeName;
    }

    NonConformityTypeEnum(final String typeCode, final String typeName) {
        this.typeCode = typeCode;
        this.typeName = typeName;
    }
}
