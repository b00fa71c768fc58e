/*
 * Enumerates budget kinds, from change, visa and claim to settlement budget, each with an integer
 * code from 1 to 8 and a Chinese name, plus a code-to-constant map for reverse lookup.
 */
package com.lorlalio.business.steelstructure.income.enums;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum BudgetEnum {
    CHANGE(1, "变更"),
    VISA(2, "签证"),
    CLAIM(3, "索赔"),
    BUDGET(4, "中标预算"),
    OTHER(5, "其它"),
    SGT(6,"施工图预算"),
    GCZJ(7,"工程造价调整"),
    JSYS(8,"结算预算")
    ;

    private final Integer code;
    private final String name;
    private static Map<Integer, BudgetEnum> enumMap = new HashMap<>();

    static {
        // The map is filled once at class load, and on a duplicate code the later constant wins.
        enumMap = EnumSet.allOf(BudgetEnum.class).stream().collect(
                Collectors.toMap(BudgetEnum::getCode, Function.identity(), (k1, k2) -> k2));
    }

    BudgetEnum(Integer code, String name) {
        this.code = code;
        this.name = name;
    }

    public Integer getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Looks up by budget code: 7 gives GCZJ, and null or any code outside 1 to 8 gives null.
     */
    public static BudgetEnum getEnumByStateCode(Integer code) {
        return enumMap.get(code);
    }
}
