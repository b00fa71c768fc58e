/*
 * Catalogue of management systems, each a code plus display name, with lookups in both directions
 * over the constants. CODELIST caches every code in declaration order for callers that need the
 * code set.
 */
package com.lorlalio.business.quatity.enums;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public enum ManagementSystemEnum {

    NBKZ("NBKZ", "内部控制管理体系"),
    ZL("ZL", "质量管理体系"),
    ZYJKAQ("ZYJKAQ", "职业健康安全管理体系"),
    HJ("HJ", "环境管理管理体系"),
    CL("CL", "测量管理体系"),
    ASME("ASME", "ASME管理体系"),
    BZ("BZ", "标准管理体系"),
    HDGC("HDGC", "核电工程管理体系"),
    HDZZ("HDZZ", "核电制造管理体系");

    private final String managementCode;

    private final String managementName;
    /**
     * These static fields are initialised after the constants, so values() is already filled here.
     * CODELIST streams VALUES, so it must stay declared below it.
     */
    public final static ManagementSystemEnum[] VALUES = ManagementSystemEnum.values();
    public final static List<String> CODELIST = Arrays.stream(VALUES).map(ManagementSystemEnum::getManagementCode).collect(Collectors.toList());

    /**
     * Linear scan by code; a null or unknown code returns 未知 rather than throwing.
     */
    public static String getNameByCode(String managementCode) {
        for (ManagementSystemEnum managementSystemEnum : ManagementSystemEnum.values()) {
            if (managementSystemEnum.getManagementCode().equals(managementCode)) {
                return managementSystemEnum.getManagementName();
            }
        }
        return "未知";
    }

    /**
     * Reverse lookup needs the exact display name. A miss returns the string errorCode, not the 未知
     * that getNameByCode uses, so callers must test for that sentinel.
     */
    public static String getCodeByName(String managementName) {
        for (ManagementSystemEnum managementSystemEnum : ManagementSystemEnum.values()) {
            if (managementSystemEnum.getManagementName().equals(managementName)) {
                return managementSystemEnum.getManagementCode();
            }
        }
        return "errorCode";
    }

    ManagementSystemEnum(final String managementCode, final String managementName) {
        this.managementCode = managementCode;
        this.managementName = managementName;
    }

    public String getManagementCode() {
        return managementCode;
    }

    public String getManagementName() {
        return managementName;
    }
}
