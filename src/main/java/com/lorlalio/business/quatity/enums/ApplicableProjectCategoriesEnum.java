/*
 * Fixed set of project categories, each pairing a code with a display name. getNameByCode scans
 * the constants in order to turn a stored code into its name, and returns a fixed fallback when
 * nothing matches.
 */
package com.lorlalio.business.quatity.enums;

public enum ApplicableProjectCategoriesEnum {

    HEDIAN("HEDIAN","核电项目"),
    HUODIAN("HUODIAN","火电项目"),
    SONGBIANDIAN("SONGBIANDIAN","送变电项目"),
    FENGDIAN("FENGDIAN","风电项目"),
    GUANGFU("GUANGFU","光伏项目"),
    SHIZHENG("SHIZHENG","市政项目"),
    FANGJIAN("FANGJIAN","房建项目"),
    GENERAL("GENERAL","通用");

    private final String projectCode;

    private final String projectName;

    public final static ApplicableProjectCategoriesEnum[] VALUES = ApplicableProjectCategoriesEnum.values();

    /**
     * Compares with equals on each constant's own code, so a null argument matches nothing and
     * yields 未知. Matching is case-sensitive, so "hedian" also falls through to 未知.
     */
    public static String getNameByCode(String projectCode) {
        for (ApplicableProjectCategoriesEnum applicableProjectCategoriesEnum : ApplicableProjectCategoriesEnum.values()) {
            if (applicableProjectCategoriesEnum.getProjectCode().equals(projectCode)) {
                return applicableProjectCategoriesEnum.getProjectName();
            }
        }
        return "未知";
    }

    ApplicableProjectCategoriesEnum(final String projectCode, final String projectName) {
        this.projectCode = projectCode;
        this.projectName = projectName;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public String getProjectName() {
        return projectName;
    }
}
