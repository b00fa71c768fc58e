/*
 * Defines the twelve monitoring report types, each pairing a short code with a Chinese display
 * name, and converts between code and name by scanning every constant. The lookups never return
 * null: input that matches nothing gets a fixed placeholder string.
 */
package com.lorlalio.business.quality.enums;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public enum MonitoringReportTypeEnum {
    ZZ("ZZ", "组织"),
    WJKZ("WJKZ", "文件控制"),
    SJKZ("SJKZ", "设计控制"),
    CGKZ("CGKZ", "采购控制"),
    WXKZ("WXKZ", "物项控制"),
    GYGCKZ("GYGCKZ", "工艺工程控制"),
    JCHSYKZ("JCHSYKZ", "检查和试验控制"),
    DBFHXDKZ("DBFHXDKZ", "对不符合项的控制"),
    JZCS("JZCS", "纠正措施"),
    JL("JL", "记录"),
    JC("JC", "监查"),
    FZJ("FZJ", "防造假");

    private final String typeCode;
    private final String typeName;

    public static final MonitoringReportTypeEnum[] VALUES = values();
    /**
     * Built from VALUES, so it must stay below that field: static fields are set in textual order,
     * and VALUES would still be null above it. The list keeps declaration order, ZZ first and FZJ
     * last.
     */
    public static final List<String> CODELIST = Arrays.stream(VALUES).map(MonitoringReportTypeEnum::getTypeCode).collect(Collectors.toList());

    /**
     * Compares with equals against each constant's code, so matching is exact and case-sensitive.
     * For example "JL" returns 记录, while "jl", null or any unknown code returns 未知.
     */
    public static String getNameByCode(String typeCode) {
        for (MonitoringReportTypeEnum managementSystemEnum : values()) {
            if (managementSystemEnum.getTypeCode().equals(typeCode)) {
                return managementSystemEnum.getTypeName();
            }
        }
        return "未知";
    }

    /**
     * Reverse lookup by exact name; for example 记录 returns "JL". A name that matches nothing, or
     * null, returns the literal "errorCode" rather than null, so callers must check for that
     * string.
     */
    public static String getCodeByName(String typeName) {
        for (MonitoringReportTypeEnum managementSystemEnum : values()) {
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

    MonitoringReportTypeEnum(final String typeCode, final String typeName) {
        this.typeCode = typeCode;
        this.typeName = typeName;
    }
}
