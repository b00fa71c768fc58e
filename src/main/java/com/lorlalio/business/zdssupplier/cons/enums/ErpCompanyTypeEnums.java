/*
 * Lists company types with codes "1" to "5". A type can be found exactly by its code or by finding
 * a type name inside free text. Both lookups read the same code-keyed static map, which is filled
 * at class initialization.
 */
package com.lorlalio.business.zdssupplier.cons.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description 公司类型
 */
public enum ErpCompanyTypeEnums {

    有限责任公司("1", "有限责任公司"),

    股份有限责任公司("2", "股份有限责任公司"),

    个人独资企业("3", "个人独资企业"),

    合伙企业("4", "合伙企业"),

    其他("5", "其他");


    private static Map<String, ErpCompanyTypeEnums> enumMap = new HashMap<>();
    static {
        for (ErpCompanyTypeEnums e : ErpCompanyTypeEnums.values()) {
            enumMap.put(e.getCode(), e);
        }
    }

    private String code;
    private String name;



    ErpCompanyTypeEnums(String code, String name){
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

    public static String getByCode(String code) {

        // Unknown or null codes yield null rather than an exception.
        String name = enumMap.containsKey(code) ? enumMap.get(code).getName() : null;

        return name;
    }

    /**
     * For a name such as "某某股份有限责任公司", both 有限责任公司 (6 characters) and 股份有限责任公司 (8) are contained,
     * and the strict greater-than keeps the longer one, returning "2". HashMap iteration order is
     * unspecified, so between equal-length matches such as 有限责任公司 and 个人独资企业 the first one met is
     * kept. No match returns null, and a null name throws NullPointerException.
     */
    public static String fuzzyMatchByName(String name){
        // 取最长的匹配类型名，避免“股份有限责任公司”被识别为“有限责任公司”
        ErpCompanyTypeEnums matched = null;
        for (ErpCompanyTypeEnums e : enumMap.values()) {
            if (name.contains(e.getName()) && (matched == null || e.getName().length() > matched.getName().length())) {
                matched = e;
            }
        }
        return matched != null ? matched.getCode() : null;
    }
}
