/*
 * Bill types, each pairing a display name with a code, and a name-to-constant lookup built once
 * when the class loads. Lookup is by name only; nothing maps a code back to its constant.
 */
package com.lorlalio.business.assist.rmat.enums;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum BillTypeEnum {

    租赁订单("租赁订单","BT220322000000001"),
    验收单("验收单","BT220322000000002"),
    启用单("启用单","BT220322000000006"),
    停用单("停用单","BT220322000000007"),
    退赔单("退赔单","BT220322000000004"),
    遗失单("遗失单","BT220322000000005"),
    辅料中心租入合同("辅料中心租入合同","BT220322000000009"),
    辅料中心租入合同变更("辅料中心租入合同变更","BT220322000000010"),
    辅料中心租入合同记录("辅料中心租入合同记录","BT220322000000011"),
    租金计算单("租金计算单","BT220322000000008"),
    辅料中心租入合同解除("辅料中心租入合同解除","BT220322000000012"),
    辅料中心租入合同结算单("辅料中心租入合同结算单","BT220322000000014"),
    租出出库单("租出出库单","BT220322000000103"),
    辅料中心租出启用单("辅料中心租出启用单","BT220322000000104"),
    辅料中心租出停用单("辅料中心租出停用单","BT220322000000105"),
    租出退赔单("租出退赔单","BT220322000000106"),
    租出遗失单("租出遗失单","BT220322000000107"),
    租出租金计算单("租出租金计算单","BT220322000000108");

    private final String name;
    private final String code;
    /**
     * The empty map here is replaced in the static block by the one Collectors.toMap builds.
     */
    private static Map<String, BillTypeEnum> enumMap = new HashMap<>();

    static {
        // Keyed by display name, and each display name matches its constant's name; on a duplicate
        // name the merge function keeps the later constant.
        enumMap =  EnumSet.allOf(BillTypeEnum.class).stream().collect(Collectors.toMap(item -> item.getName(), Function.identity(), (k1, k2) -> k2));
    }

    BillTypeEnum(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns null for a name that matches no constant.
     */
    public static BillTypeEnum getEnumByName(String billTypeName){
        return enumMap.get(billTypeName);

    }

}
