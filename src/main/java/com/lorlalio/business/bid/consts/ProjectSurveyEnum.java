/*
 * Lists the filter options for date range, construction status and project type in one enum. Each
 * constant pairs a code string with a display label, and the name prefix marks its group.
 */
package com.lorlalio.business.bid.consts;

/**
 *
 * 筛选条件枚举：日期、施工状态、项目类型
 */
public enum ProjectSurveyEnum {

    ALLDATE("all","全部"),
    THISMON("thisMon","本月"),
    NEAR3MON("near3Mon","近三月"),
    NEAR6MON("near6Mon","近6个月"),
    THISYEAR("thisYear","今年"),
    LASTYEAR("lastYear","去年"),
    /**
     * The code "all" appears in three groups, so a lookup by code alone cannot tell these
     * constants apart.
     */
    RANGE_ALL("all","全部"),
    RANGE_NO_START("noStart","未开工"),
    RANGE_BUILDING("building","在建"),
    RANGE_FINISH("finish","已完工"),
    PROJECT_TYPE_ALL("all","全部"),
    PROJECT_TYPE_SELF("self","自营"),
    PROJECT_TYPE_UNION("union","联营");

    private String code;

    private String description;

    ProjectSurveyEnum(String code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getCode() {
        return code;
    }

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
