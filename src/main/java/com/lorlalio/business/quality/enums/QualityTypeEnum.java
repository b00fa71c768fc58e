/*
 * Classifies a quality record as belonging to headquarters, a subsidiary company or a project,
 * each with a code and a display name. The static helpers map in both directions by scanning all
 * three constants, and return placeholder strings when nothing matches.
 */
package com.lorlalio.business.quality.enums;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public enum QualityTypeEnum {
    HEADQUARTERS("HEADQUARTERS", "本部"),
    MOLECULARCOMPANIES("MOLECULARCOMPANIES", "分子公司"),
    PROJECT("PROJECT", "项目");

    private final String typeCode;
    private final String typeName;

    public static final QualityTypeEnum[] VALUES = values();
    /**
     * Depends on VALUES having been initialised first, which holds because it is declared earlier.
     * The list yields HEADQUARTERS, MOLECULARCOMPANIES and PROJECT, in that order.
     */
    public static final List<String> CODELIST = Arrays.stream(VALUES).map(QualityTypeEnum::getTypeCode).collect(Collectors.toList());

    /**
     * Exact, case-sensitive comparison, so "PROJECT" returns 项目, but "project" or null returns 未知.
     */
    public static String getNameByCode(String typeCode) {
        for (QualityTypeEnum qualityTypeEnum : values()) {
            if (qualityTypeEnum.getTypeCode().equals(typeCode)) {
                return qualityTypeEnum.getTypeName();
            }
        }
        return "未知";
    }

    /**
     * Unmatched names return "errorCode", never null; for example 本部 returns "HEADQUARTERS".
     */
    public static String getCodeByName(String typeName) {
        for (QualityTypeEnum qualityTypeEnum : values()) {
            if (qualityTypeEnum.getTypeName().equals(typeName)) {
                return qualityTypeEnum.getTypeCode();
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

    QualityTypeEnum(final String typeCode, final String typeName) {
        this.typeCode = typeCode;
        this.typeName = typeName;
    }
}
