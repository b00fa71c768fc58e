package com.lorlalio.business.pro.rmat.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * The bills the project rmat service receives from the rent-out side (IReceiptsApi's type, by
 * name), with this service's bill type code and attachment type of each, and the name of the
 * rent-out bill it comes from (writeBackSign's type). The attachment types are chosen in the style
 * of the rent-out order's "outRmatOrder".
 */
public enum ReceiptsEnum {

    租赁订单("租赁订单", "BT220209000000007", "rmatOrder", "租出订单"),
    验收单("验收单", BillTypeEnum.验收单.getCode(), "rmatCheck", "租出出库单"),
    启用单("启用单", BillTypeEnum.启用单.getCode(), "rmatStart", "辅料中心租出启用单"),
    停用单("停用单", BillTypeEnum.停用单.getCode(), "rmatStop", "辅料中心租出停用单"),
    退赔单("退赔单", BillTypeEnum.退赔单.getCode(), "rmatRestitute", "租出退赔单"),
    遗失单("遗失单", BillTypeEnum.遗失单.getCode(), "rmatLose", "租出遗失单"),
    租金计算单("租金计算单", BillTypeEnum.租金计算单.getCode(), "rmatCalculate", "租出租金计算单"),
    周转材租赁合同结算单("周转材租赁合同结算单", BillTypeEnum.周转材租赁合同结算单.getCode(), "rmatSettle", "辅料中心租出合同结算单");

    private static final Map<String, ReceiptsEnum> BY_NAME = new HashMap<>();
    private static final Map<String, ReceiptsEnum> BY_SOURCE_NAME = new HashMap<>();

    static {
        for (ReceiptsEnum e : values()) {
            BY_NAME.put(e.name, e);
            BY_SOURCE_NAME.put(e.sourceName, e);
        }
    }

    private final String name;
    private final String code;
    private final String fileType;
    private final String sourceName;

    ReceiptsEnum(String name, String code, String fileType, String sourceName) {
        this.name = name;
        this.code = code;
        this.fileType = fileType;
        this.sourceName = sourceName;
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

    /** The bill of the name; an unknown name gives null. */
    public static ReceiptsEnum getEnumByName(String name) {
        return BY_NAME.get(name);
    }

    /** The bill received from the rent-out bill of the name; an unknown name gives null. */
    public static ReceiptsEnum getEnumBySourceName(String sourceName) {
        return BY_SOURCE_NAME.get(sourceName);
    }
}
