package com.lorlalio.business.zdssupbusiness.consts;

/**
 * An inquiry notice on the suppliers' side (ejc_supbid_notice.sup_status; 3 is a terminated inquiry).
 */
public enum SupStatusEnum {
    GBZ(1, "公布中"),
    YJS(2, "已结束");

    private final Integer code;
    private final String name;

    SupStatusEnum(Integer code, String name) {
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
