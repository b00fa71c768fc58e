package com.lorlalio.business.outrmat.contract.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * The rent-out bills whose supplier signature the project rmat service writes back, by name, with
 * their bill type code and attachment type (chosen in the style of the rent-out order's
 * "outRmatOrder").
 */
public enum StatusTypeEnum {

    租出出库单("租出出库单", "BT220322000000103", "outRmatDelivery"),
    辅料中心租出启用单("辅料中心租出启用单", "BT220322000000104", "outRmatStart"),
    辅料中心租出停用单("辅料中心租出停用单", "BT220322000000105", "outRmatStop"),
    租出退赔单("租出退赔单", "BT220322000000106", "outRmatRestitute"),
    租出遗失单("租出遗失单", BillTypeEnum.租出遗失单.getCode(), "outRmatLose"),
    辅料中心租出合同结算单("辅料中心租出合同结算单", BillTypeEnum.辅料中心租出合同结算单.getCode(), "outRmatSettle");

    private static final Map<String, StatusTypeEnum> BY_NAME = new HashMap<>();

    static {
        for (StatusTypeEnum e : values()) {
            BY_NAME.put(e.name, e);
        }
    }

    private final String name;
    private final String code;
    private final String fileType;

    StatusTypeEnum(String name, String code, String fileType) {
        this.name = name;
        this.code = code;
        this.fileType = fileType;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getFileType() {
        return fileType;
    }

    /** The bill type of the name; an unknown name gives null. */
    public static StatusTypeEnum getEnumByName(String name) {
        return BY_NAME.get(name);
    }
}
