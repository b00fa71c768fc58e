/*
 * Lists the filter choices of a project survey in three groups: time periods, construction ranges
 * and project types. Each choice carries a code and a Chinese description.
 */
package com.lorlalio.business.contractbase.home.consts;

public enum  ProjectSurveyEnum {

    /**
     * The code "all" is shared by ALLDATE, RANGE_ALL and PROJECT_TYPE_ALL, so a code alone does
     * not pick one constant.
     */
    ALLDATE("all","全部"),
    THISMON("thisMon","本月"),
    NEAR3MON("near3Mon","近三月"),
    NEAR6MON("near6Mon","近6个月"),
    THISYEAR("thisYear","今年"),
    LASTYEAR("lastYear","去年"),
    RANGE_ALL("all","全部"),
    RANGE_NO_START("noStart","未开工"),
    RANGE_BUILDING("building","在建"),
    RANGE_FINISH("finish","已完工"),
    PROJECT_TYPE_ALL("all","全部"),
    PROJECT_TYPE_SELF("self","自营"),
    PROJECT_TYPE_UNION("union","联营");

    private String code;

    private String description;

    ProjectSurveyEnum(String code,String description){
        this.code = code;
        this.description = description;
    }

    public String getCode() {
        return code;
    }

    /**
     * Each constant is a single JVM-wide instance, so this setter changes the code that every user
     * of the constant sees.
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
