/*
 * Holds code and display-text pairs in three groups: survey time windows, construction status
 * ranges and project types. The code "all" is shared by ALLDATE, RANGE_ALL and PROJECT_TYPE_ALL,
 * so a code alone does not identify one constant.
 */
package com.lorlalio.business.util;

public enum ProjectSurveyEnum {

    ALLDATE("all","全部"),
    THISMON("thisMon","本月"),
    NEAR3MON("near3Mon","近三月"),
    NEAR6MON("near6Mon","近6个月"),
    THISYEAR("thisYear","今年"),
    LASTYEAR("lastYear","去年"),
    BEFORELASTYEAR("beforeLastYear","前年"),
    NEAR4YEAR("near4Year","近四年"),

    RANGE_ALL("all","全部"),
    RANGE_NO_START("noStart","未开工"),
    RANGE_BUILDING("building","在建"),
    RANGE_FINISH("finish","已完工"),


    PROJECT_TYPE_ALL("all","全部"),
    PROJECT_TYPE_SELF("self","自营"),
    PROJECT_TYPE_UNION("union","联营");

    //编码
    private String code;
    //描述
    private String description;

    private ProjectSurveyEnum(String code, String description) {
        this.code = code;
        this.description = description;
    }
    public String getCode() {
        return code;
    }
    /**
     * Changes the code on the single shared constant, so every later reader of that constant sees
     * the new value.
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
