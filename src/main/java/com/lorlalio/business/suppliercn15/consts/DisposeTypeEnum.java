/*
 * Pairs six dispose-type codes with display labels and looks labels up by code.
 */
package com.lorlalio.business.suppliercn15.consts;

import java.util.HashMap;
import java.util.Map;

public enum DisposeTypeEnum {

    CAUTION("caution","酌情扣分"),
    ALERT("alert","警告"),
    NOTIFICATION("notification","通报"),
    PAUSE_TRANS("pauseTrans","暂停交易"),
    RM_FROM_NORMAL_SUPPLIER("rmFromNormalSupplier","移出合格供应商库"),
    BLACK_LIST("blackList","黑名单");

    private final String name;
    private final String code;
    private static final Map<String, String> NAME_MAP = new HashMap<>();

    static {
        for (DisposeTypeEnum e : DisposeTypeEnum.values()) {
            NAME_MAP.put(e.code,e.name);
        }
    }

    DisposeTypeEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    /**
     * An unknown code comes back unchanged, so callers get a string for any non-null input; a null
     * code returns null.
     */
    public static String getNameByCode(String code){
        return NAME_MAP.getOrDefault(code,code);
    }

}
