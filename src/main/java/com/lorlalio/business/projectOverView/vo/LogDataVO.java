/*
 * Bundles the log completeness figures for a person and a project, a monthly project list, and
 * post and user counts into one response. Every field is a nullable wrapper set by the caller, and
 * nothing is derived here.
 */
package com.lorlalio.business.projectOverView.vo;

import java.util.List;
import java.util.Map;

/**
 * @Description 日志返回实体类
 */
public class LogDataVO {

    //个人当天日志完整度
    private Integer personLogTodayNum;

    //个人日志完整度
    private Integer personLogTotalNum;

    //项目日志完整度
    private Integer projectLogTotalNum;

    //项目完整情况，按月度显示
    private List<Map<String,String>> projectLogList;

    //岗位数
    private Integer postNum;
    //用户数
    private Integer userNum;
    //岗位下用户数量
    private Integer userPostNum;

    /**
     * Today's completeness figure is stored separately from the overall personal figure and is not
     * computed from it.
     */
    public Integer getPersonLogTodayNum() {
        return personLogTodayNum;
    }

    public void setPersonLogTodayNum(Integer personLogTodayNum) {
        this.personLogTodayNum = personLogTodayNum;
    }

    public Integer getPersonLogTotalNum() {
        return personLogTotalNum;
    }

    public void setPersonLogTotalNum(Integer personLogTotalNum) {
        this.personLogTotalNum = personLogTotalNum;
    }

    public Integer getProjectLogTotalNum() {
        return projectLogTotalNum;
    }

    public void setProjectLogTotalNum(Integer projectLogTotalNum) {
        this.projectLogTotalNum = projectLogTotalNum;
    }

    /**
     * Each entry is a string-to-string map, one per month as the field comment says. The keys are
     * whatever the filler uses, and the getter returns the stored list rather than a copy.
     */
    public List<Map<String, String>> getProjectLogList() {
        return projectLogList;
    }

    public void setProjectLogList(List<Map<String, String>> projectLogList) {
        this.projectLogList = projectLogList;
    }

    /**
     * postNum, userNum and userPostNum are independent values; nothing here ties them together.
     */
    public Integer getPostNum() {
        return postNum;
    }

    public void setPostNum(Integer postNum) {
        this.postNum = postNum;
    }

    public Integer getUserNum() {
        return userNum;
    }

    public void setUserNum(Integer userNum) {
        this.userNum = userNum;
    }

    public Integer getUserPostNum() {
        return userPostNum;
    }

    public void setUserPostNum(Integer userPostNum) {
        this.userPostNum = userPostNum;
    }
}
