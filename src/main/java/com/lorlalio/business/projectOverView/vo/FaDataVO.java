package com.lorlalio.business.projectOverView.vo;

import java.util.Map;

public class FaDataVO {

    //方案数量
    private Integer programNum;
    //方案待办
    private Integer programPlanNum;
    //超过过滤期个数
    private Long filterNum;
    //方案各种状态数量
    private Map<String, Long> programNumMap;
    //方案各种待办数量
    private Map<String, Long> programPlanNumMap;

    /**
     * The total is an Integer that stays null until set; it is not derived from programNumMap.
     */
    public Integer getProgramNum() {
        return programNum;
    }

    public void setProgramNum(Integer programNum) {
        this.programNum = programNum;
    }

    public Integer getProgramPlanNum() {
        return programPlanNum;
    }

    public void setProgramPlanNum(Integer programPlanNum) {
        this.programPlanNum = programPlanNum;
    }

    /**
     * Returns the stored map itself, so changes made through it are seen by every holder of this
     * object.
     */
    public Map<String, Long> getProgramNumMap() {
        return programNumMap;
    }

    public void setProgramNumMap(Map<String, Long> programNumMap) {
        this.programNumMap = programNumMap;
    }

    public Map<String, Long> getProgramPlanNumMap() {
        return programPlanNumMap;
    }

    public void setProgramPlanNumMap(Map<String, Long> programPlanNumMap) {
        this.programPlanNumMap = programPlanNumMap;
    }

    public Long getFilterNum() {
        return filterNum;
    }

    public void setFilterNum(Long filterNum) {
        this.filterNum = filterNum;
    }
}
