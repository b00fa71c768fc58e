/*
 * Possible origins of a system document, each with a code and display name. It offers only getters
 * and the cached VALUES array, with no code-to-name lookup helpers.
 */
package com.lorlalio.business.quatity.enums;

public enum SystemDocumentsOriginEnum {

    OA("OA","OA平台数据"),
    ZTPC("ZTPC","ZTPC平台自建"),
        INSTITUTIONAL("INSTITUTIONAL","制度库"),
    STANDARD("STANDARD","标准库");

    private final String originCode;

    private final String originName;

    public final static SystemDocumentsOriginEnum[] VALUES = SystemDocumentsOriginEnum.values();

    SystemDocumentsOriginEnum(final String originCode, final String originName) {
        this.originCode = originCode;
        this.originName = originName;
    }

    public String getOriginCode() {
        return originCode;
    }

    public String getOriginName() {
        return originName;
    }
}
