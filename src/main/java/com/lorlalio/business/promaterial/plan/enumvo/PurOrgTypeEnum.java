package com.lorlalio.business.promaterial.plan.enumvo;

/**
 * The org that buys for a declare plan (its `pur_org_type`); the constant's name is what the pages
 * show and send back as `purOrgTypeName`. Codes after the roles of the purchase engineers that
 * `DeclarePlanServiceImpl.selectPurPersonList` offers for each.
 */
public enum PurOrgTypeEnum {

    总部(0),
    项目(1),
    分子公司(3);

    private final Integer code;

    PurOrgTypeEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }

    /**
     * The name of the code; null for a code that no constant has.
     */
    public static String getName(int code) {
        for (PurOrgTypeEnum value : values()) {
            if (value.code == code) {
                return value.name();
            }
        }
        return null;
    }
}
