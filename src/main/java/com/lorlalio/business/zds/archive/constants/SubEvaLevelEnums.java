/*
 * Defines five evaluation levels with codes "1" to "5", whose constant names equal their display
 * names, and a static code-keyed map that serves the name lookup.
 */
package com.lorlalio.business.zds.archive.constants;

import java.util.HashMap;
import java.util.Map;

public enum SubEvaLevelEnums {

    优秀("1", "优秀"),
    良好("2", "良好"),
    可接受("3", "可接受"),
    需改进("4", "需改进"),
    不合格("5", "不合格");


    private String code;
    private String name;
    private static Map<String, SubEvaLevelEnums> enumMap = new HashMap<>();

    static {
        for (SubEvaLevelEnums e : SubEvaLevelEnums.values()) {
            enumMap.put(e.getCode(), e);
        }
    }

    SubEvaLevelEnums(String code, String name){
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
    public static String getNameByCode(String code){
        // An unknown or null code returns null here instead of throwing. For example, "3" gives
        // 可接受 and "6" gives null.
        return enumMap.containsKey(code) ? enumMap.get(code).getName() : null;
    }

}
