/*
 * Nonconformity categories, each a code and display name. It has two-way lookups: code to name
 * falls back to 未知, and name to code falls back to errorCode.
 */
package com.lorlalio.business.quatity.enums;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public enum NonConformityTypeEnum {
    SC("SC", "市场管理"),
    FX("FX", "风险管理"),
    AQ("AQ", "安全管理"),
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

    public final static NonConformityTypeEnum[] VALUES = NonConformityTypeEnum.values();
    /**
     * Codes keep declaration order, so the first entry is SC and the last BZ. The list is built
     * from VALUES and must stay declared after it.
     */
    public final static List<String> CODELIST = Arrays.stream(VALUES).map(NonConformityTypeEnum::getTypeCode).collect(Collectors.toList());

    public static String getNameByCode(String typeCode) {
        for (NonConformityTypeEnum managementSystemEnum : NonConformityTypeEnum.values()) {
            if (managementSystemEnum.getTypeCode().equals(typeCode)) {
                return managementSystemEnum.getTypeName();
            }
        }
        return "未知";
    }

    /**
     * Needs an exact, case-sensitive name match. equals is called on the constant's name, so a
     * null argument just yields errorCode.
     */
    public static String getCodeByName(String typeName) {
        for (NonConformityTypeEnum managementSystemEnum : NonConformityTypeEnum.values()) {
            if (managementSystemEnum.getTypeName().equals(typeName)) {
                return managementSystemEnum.getTypeCode();
            }
        }
        return "errorCode";
    }

    NonConformityTypeEnum(final String typeCode, final String typeName) {
        this.typeCode = typeCode;
        this.typeName = typeName;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public String getTypeName() {
        return typeName;
    }
}
