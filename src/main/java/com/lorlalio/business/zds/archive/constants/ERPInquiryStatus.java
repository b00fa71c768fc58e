/*
 * Lists the ERP inquiry statuses, each a string code with a display name, and resolves a code to
 * its name through a static map built once at class load.
 */
package com.lorlalio.business.zds.archive.constants;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description zds与erp对接询价状态
 */
public enum ERPInquiryStatus {
    UN_QUOTATION("1", "待报价"),

    QUOTING("2", "报价中"),

    BIDED("3", "已中标"),

    UN_BID("4", "未中标"),

    UN_KNOWN("99", "未知"),

    STOP_QUOTATION("5", "中止询价");



    private String code;
    private String name;
    /**
     * Filled by the static block after every constant exists, keyed by each code.
     */
    private static Map<String, ERPInquiryStatus> enumMap = new HashMap<>();

    static {
        for (ERPInquiryStatus e : ERPInquiryStatus.values()) {
            enumMap.put(e.getCode(), e);
        }
    }

    ERPInquiryStatus(String code, String name){
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * A null or unknown code gets null from the map, so getName throws NullPointerException; "3"
     * returns 已中标.
     */
    public static String getNameByCode(String code){
        return enumMap.get(code).getName();
    }
}
