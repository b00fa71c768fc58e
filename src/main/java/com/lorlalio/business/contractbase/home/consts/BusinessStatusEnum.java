/*
 * Lists the business statuses a project can pass through, each with a numeric string code and a
 * Chinese display name that matches the constant's own name. When the class initializes, a static
 * block builds a map from code to constant, and getEnumByCode reads that map.
 */
package com.lorlalio.business.contractbase.home.consts;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum BusinessStatusEnum {
    开工准备("1","开工准备"),
    正式开工("2","正式开工"),
    停工("3","停工"),
    复工("4","复工"),
    完工("5","完工"),
    竣工验收("6","竣工验收"),
    成本关门("7","成本关门"),
    决算中("8","决算中"),
    已决算("9","已决算"),
    资料未归档("10","资料未归档"),
    资料已归档("11","资料已归档"),
    保修中("12","保修中"),
    保修结束("13","保修结束"),
    开账("14","开账"),
    资金冻结("15","资金冻结"),
    资金恢复("16","资金恢复"),
    已销账("17","已销账"),
    nullv(null,null);

    private final String name;
    private final String code;

    /**
     * Arguments arrive code first and then name, which is the reverse of the field order above, so
     * new constants must follow this order.
     */
    BusinessStatusEnum(String code, String name) {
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
     * The empty map is replaced at once by the static block below.
     */
    private static Map<String, BusinessStatusEnum> enumMap = new HashMap<>();
    static {
        // The merge function keeps the later constant if two codes collide. The nullv constant is
        // stored under a null key, so getEnumByCode(null) returns nullv, while an unknown code
        // returns null.
        enumMap = EnumSet.allOf(BusinessStatusEnum.class).stream()
                .collect(Collectors.toMap(BusinessStatusEnum::getCode, Function.identity(), (k1, k2) -> k2));
    }

    public static BusinessStatusEnum getEnumByCode(String code) {
       return enumMap.get(code);
    }

}
