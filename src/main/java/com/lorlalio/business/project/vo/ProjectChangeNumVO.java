/*
 * Carries project figures as a plain data object built on BaseVO: construction-status figures,
 * project, leader and upload counts, per-month and total counts, and a monthly signed value with
 * its project numbers. It holds no logic. Each getter returns its field exactly as set, and any
 * field that was never set reads as null. Most counts are kept as String, so callers format or
 * parse them, while the monthly figures use BigDecimal and Integer.
 */
package com.lorlalio.business.project.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

/**
 * Adds its own fields on top of whatever BaseVO provides. Field declarations are scattered between
 * the accessors, so the whole class must be read to see every property.
 */
public class ProjectChangeNumVO extends BaseVO {
    /**
     * Fixed at 1. Change it only when a field change must make earlier serialized forms
     * incompatible.
     */
    private static final long serialVersionUID = 1L;


    /** 计划开工 **/
    private  String planStart;
    /** 正在施工 **/
    private  String bulidding;
    /** 已完工 **/
    private  String finishWork;
    /** 停工 **/
    private  String stopWork;
    /** 准备开工 **/
    private  String junWork;


    /**
     * Returns the stored text with no parsing or defaulting, so an unset project count is null.
     */
    public String getProjectNum() {
        return projectNum;
    }

    public void setProjectNum(String projectNum) {
        this.projectNum = projectNum;
    }

    public String getLeaderNum() {
        return leaderNum;
    }

    public void setLeaderNum(String leaderNum) {
        this.leaderNum = leaderNum;
    }

    public String getNoUpload() {
        return noUpload;
    }

    public void setNoUpload(String noUpload) {
        this.noUpload = noUpload;
    }

    public String getPersonMonth() {
        return personMonth;
    }

    public void setPersonMonth(String personMonth) {
        this.personMonth = personMonth;
    }

    public String getProjectMonth() {
        return projectMonth;
    }

    public void setProjectMonth(String projectMonth) {
        this.projectMonth = projectMonth;
    }

    /**
     * These counts are text rather than numbers, so any sum or comparison on them needs the caller
     * to parse them first.
     */
    private String projectNum;
    private String leaderNum;
    private String noUpload;
    private String personMonth;
    private String projectMonth;
    /**
     * The totals are set independently of the monthly counts; nothing here keeps personTotal
     * consistent with personMonth, or projectTotal with projectMonth.
     */
    private String personTotal;
    private String projectTotal;
    private String projectName;

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /**
     * The monthly signed value is a BigDecimal, so amounts keep their exact decimal scale instead
     * of picking up binary rounding.
     */
    public BigDecimal getMonthValue() {
        return monthValue;
    }

    public void setMonthValue(BigDecimal monthValue) {
        this.monthValue = monthValue;
    }

    /**
     * Integer rather than int, so an unset monthly count reads as null and unboxing it without a
     * check throws NullPointerException.
     */
    public Integer getMonthProjectNum() {
        return monthProjectNum;
    }

    public void setMonthProjectNum(Integer monthProjectNum) {
        this.monthProjectNum = monthProjectNum;
    }

    /** 每月项目总数数据 每月签订产值 **/
    private BigDecimal monthValue;
    /** 每月项目总数数据 每月签订项目个数 **/
    private Integer monthProjectNum;
    /** 每月不超过80%项目个数 **/
    private Integer monthProjectNumUnder80;

    /**
     * Holds the under-80% count as given; the threshold is applied wherever this value is filled,
     * not here.
     */
    public Integer getMonthProjectNumUnder80() {
        return monthProjectNumUnder80;
    }

    public void setMonthProjectNumUnder80(Integer monthProjectNumUnder80) {
        this.monthProjectNumUnder80 = monthProjectNumUnder80;
    }

    /**
     * The status getters return the text as set, with no check that the status figures add up to
     * projectNum.
     */
    public String getPlanStart() {
        return planStart;
    }

    public void setPlanStart(String planStart) {
        this.planStart = planStart;
    }

    public String getBulidding() {
        return bulidding;
    }

    public void setBulidding(String bulidding) {
        this.bulidding = bulidding;
    }

    public String getFinishWork() {
        return finishWork;
    }

    public void setFinishWork(String finishWork) {
        this.finishWork = finishWork;
    }

    public String getStopWork() {
        return stopWork;
    }

    public void setStopWork(String stopWork) {
        this.stopWork = stopWork;
    }

    public String getJunWork() {
        return junWork;
    }

    public void setJunWork(String junWork) {
        this.junWork = junWork;
    }

    public String getPersonTotal() {
        return personTotal;
    }

    public void setPersonTotal(String personTotal) {
        this.personTotal = personTotal;
    }

    public String getProjectTotal() {
        return projectTotal;
    }

    public void setProjectTotal(String projectTotal) {
        this.projectTotal = projectTotal;
    }


}
