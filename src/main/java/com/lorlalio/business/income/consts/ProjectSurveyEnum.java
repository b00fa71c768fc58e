/*
 * Pairs a code with a Chinese label for three filter groups: date ranges, progress ranges and
 * project types.
 */
package com.lorlalio.business.income.consts;

public enum ProjectSurveyEnum {

    /**
     * ALLDATE, RANGE_ALL and PROJECT_TYPE_ALL all use the code "all", so a code alone cannot tell
     * which group is meant.
     */
    ALLDATE("all", "全部"),

    THISMON("thisMon", "本月"),

    NEAR3MON("near3Mon", "近三月"),

    NEAR6MON("near6Mon", "近6个月"),

    THISYEAR("thisYear", "今年"),

    LASTYEAR("lastYear", "去年"),

    BEFORELASTYEAR("beforeLastYear", "前年"),

    NEAR4YEAR("near4Year", "近四年"),

    // 进展范围
    RANGE_ALL("all", "全部"),

    RANGE_NO_START("noStart", "未开工"),

    RANGE_BUILDING("building", "在建"),

    RANGE_FINISH("finish", "已完工"),

    // 项目类型
    PROJECT_TYPE_ALL("all", "全部"),

    PROJECT_TYPE_SELF("self", "自营"),

    PROJECT_TYPE_UNION("union", "联营");

    private String code;

    private String description;

    private ProjectSurveyEnum(String code, String desc) {
        this.code = code;
        this.description = desc;
    }

    public String getCode() {
        return code;
    }

    /**
     * Each constant is a single shared instance, so this setter changes the code everywhere that
     * constant is used.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
