/*
 * Holds production plan counts: a running total plus year, month and week counts, all nullable
 * Integers set by the caller.
 */
package com.lorlalio.business.projectOverView.vo;

public class PlanDataVO {

    //累计生产计划数量
    private Integer totalPlanNum;

    //年计划数量
    private Integer yearPlanNum;

    //月计划数量
    private Integer monthPlanNum;

    //周计划数量
    private Integer weekPlanNum;

    /**
     * The cumulative count is stored as given; it is not derived from the year, month and week
     * counts.
     */
    public Integer getTotalPlanNum() {
        return totalPlanNum;
    }

    public void setTotalPlanNum(Integer totalPlanNum) {
        this.totalPlanNum = totalPlanNum;
    }

    public Integer getYearPlanNum() {
        return yearPlanNum;
    }

    public void setYearPlanNum(Integer yearPlanNum) {
        this.yearPlanNum = yearPlanNum;
    }

    public Integer getMonthPlanNum() {
        return monthPlanNum;
    }

    public void setMonthPlanNum(Integer monthPlanNum) {
        this.monthPlanNum = monthPlanNum;
    }

    public Integer getWeekPlanNum() {
        return weekPlanNum;
    }

    public void setWeekPlanNum(Integer weekPlanNum) {
        this.weekPlanNum = weekPlanNum;
    }
}
