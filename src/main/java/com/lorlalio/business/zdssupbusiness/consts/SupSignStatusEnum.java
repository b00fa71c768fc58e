/*
 * Three review states with codes 1 to 3, each paired with a display name that getCode and getName
 * return.
 */
package com.lorlalio.business.zdssupbusiness.consts;

/**
 * The project side's review of a sign-up (ejc_supbid_sign.sup_sign_status).
 */
public enum SupSignStatusEnum {
    BMZ(1, "报名中"),
    BMTG(2, "报名通过"),
    BMBH(3, "报名驳回");

    private final Integer code;
    private final String name;

    SupSignStatusEnum(Integer code, String name) {
        this.code = code;
        this.name = name;
    }

    public Integer getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
