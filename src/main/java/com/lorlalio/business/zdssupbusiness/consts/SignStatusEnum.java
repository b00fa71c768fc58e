package com.lorlalio.business.zdssupbusiness.consts;

/**
 * A supplier's sign-up on an inquiry notice, as the suppliers' side shows it (ejc_supbid_sign.sign_status; 0 is a sign-up of a terminated inquiry).
 */
public enum SignStatusEnum {
    BMZ(1, "报名中"),
    BMBH(2, "报名驳回"),
    DBJ(3, "待报价"),
    BJZ(4, "已报价"),
    YZB(5, "已中标"),
    WZB(6, "未中标"),
    YTT(7, "已淘汰");

    private final Integer code;
    private final String name;

    SignStatusEnum(Integer code, String name) {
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
