/*
 * Pairs each bill type label with its bill type code, and finds a constant from its label through
 * a map that is built once when the enum loads.
 */
package com.lorlalio.business.zdssupbusiness.common.cons;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum BillTypeEnum {
    分包供应商变更("分包供应商变更", "EJCBT202404000003"),
    物资供应商变更("物资供应商变更", "EJCBT202404000004"),
    意见反馈("意见反馈", "EJCBT202405000001"),
    新闻实体("新闻实体", "EJCBT202409000001");

    private final String name;
    private final String code;

    private static Map<String, BillTypeEnum> enumMap = new HashMap<>();

    static {
        // Builds the lookup from every constant, keyed by its label; if two labels were equal, the
        // merge function would keep the later constant instead of throwing.
        enumMap = EnumSet.allOf(BillTypeEnum.class).stream().collect(Collectors.toMap(BillTypeEnum::getName, Function.identity(), (k1, k2) -> k2));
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
     * Returns null when no constant carries the given label; the match is on the label text, never
     * on the code.
     */
    public static BillTypeEnum getEnumByName(String billTypeName) {
        return enumMap.get(billTypeName);
    }
}
