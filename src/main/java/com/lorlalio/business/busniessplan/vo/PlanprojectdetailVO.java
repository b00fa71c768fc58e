/*
 * Carries one row of a plan's project detail between layers, as a bean of private fields with
 * plain getters and setters and no logic of its own. Each of the five dates is held twice. One
 * copy is a Date that Jackson writes and reads as a yyyy-MM-dd string in GMT+8. The other is a
 * separate String ending in Show, which nothing here fills from the Date, so the two match only if
 * callers set both. Rows nest through a children list of this same type, giving a tree of any
 * depth, and an errorMsg field lets a row carry a message alongside its data.
 */
package com.lorlalio.business.busniessplan.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Mixes two groups of fields: the project tracking amounts and dates, and the plan fields
 * (content, category, type, status, measures, person liable, implementation time); nothing here
 * checks which group a row fills or that any field is set.
 */
public class PlanprojectdetailVO extends BaseVO {

    /**
     * If instances go through Java serialization, this fixed value keeps older and newer field
     * layouts compatible instead of letting the JVM compute an id from the class shape.
     */
    private static final long serialVersionUID = 1L;

    //头id
    private Long mid;
    //投标项目id
    private String tid;
    //临时表id
    private String shadowId;
    //投标策划id
    private String tpid;
    //序号
    private Integer sort;
    //工程类别和名称
    private String categoryAndName;
    //发起事由（内容）
    private String initiateReason;
    //发起日期
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date initiateDate;
    //发起日期展示
    private String initiateDateShow;
    //费用预估
    private BigDecimal costEstimate;
    //上报总金额
    private BigDecimal reportAmount;
    //目标检测金额
    private BigDecimal targetAmount;
    //已完成金额
    private BigDecimal completeAmount;
    //预估利润（）
    private BigDecimal estimateProfits;
    //拟完成时间
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date proposedCompleteTime;
    //拟完成时间展示
    private String proposedCompleteTimeShow;
    //完成时间
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date completeTime;
    //完成时间展示
    private String completeTimeShow;
    //说明/相关附带
    private String supportingDetails;
    //上报至本月份进展
    private BigDecimal reportToThismonthProgress;
    //第一责任人
    private String firstResponsiblePerson;
    //主责人
    private String mainResponsiblePerson;
    //最终完成时间
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date finalCompleteTime;
    //最终完成时间展示
    private String finalCompleteTimeShow;
    //注意
    private String attention;
    //子级
    private List<PlanprojectdetailVO> children = new ArrayList<PlanprojectdetailVO>();
    //错误信息提示
    public String errorMsg;

    //计划内容
    private String planContent;
    //计划分类
    private String planCategory;
    //计划类型
    private String planType;
    //计划当前状态
    private String planStatus;
    //采取措施
    private String takenMeasures;
    //责任人
    private String personLiable;
    //拟实施时间
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date proposedImplementationTime;
    //拟实施时间展示
    private String proposedImplementationTimeShow;


    /**
     * Returns the live list, not a copy, so adding to it changes this row; on a fresh object it is
     * never null because the field starts as an empty ArrayList, and it becomes null only after
     * setChildren(null).
     */
    public List<PlanprojectdetailVO> getChildren() {
        return children;
    }

    /**
     * errorMsg is public, so code can also read or write it directly; this getter and the setter
     * below act on that same field.
     */
    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * Stores the given list reference as is, replacing the default empty list, so later changes to
     * the caller's list show through getChildren.
     */
    public void setChildren(List<PlanprojectdetailVO> children) {
        this.children = children;
    }

    public String getShadowId() {
        return shadowId;
    }

    public void setShadowId(String shadowId) {
        this.shadowId = shadowId;
    }

    /**
     * Display text for proposedImplementationTime; it is independent of the Date, so setting one
     * leaves the other unchanged.
     */
    public String getProposedImplementationTimeShow() {
        return proposedImplementationTimeShow;
    }

    public void setProposedImplementationTimeShow(String proposedImplementationTimeShow) {
        this.proposedImplementationTimeShow = proposedImplementationTimeShow;
    }

    public Long getMid() {
        return mid;
    }

    public void setMid(Long mid) {
        this.mid = mid;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getTpid() {
        return tpid;
    }

    public void setTpid(String tpid) {
        this.tpid = tpid;
    }

    /**
     * sort is an Integer here, so it orders numerically (2 before 10) and may be null; the
     * subpackage detail rows keep sort as a String instead.
     */
    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public String getCategoryAndName() {
        return categoryAndName;
    }

    public void setCategoryAndName(String categoryAndName) {
        this.categoryAndName = categoryAndName;
    }

    public String getInitiateReason() {
        return initiateReason;
    }

    public void setInitiateReason(String initiateReason) {
        this.initiateReason = initiateReason;
    }

    /**
     * With the JsonFormat on this field, Jackson renders the instant in GMT+8, so a time of 17:00
     * UTC comes out as the next calendar day, and an incoming yyyy-MM-dd string is read as
     * midnight in GMT+8.
     */
    public Date getInitiateDate() {
        return initiateDate;
    }

    public void setInitiateDate(Date initiateDate) {
        this.initiateDate = initiateDate;
    }

    /**
     * The money fields are BigDecimal and none is computed from another here; estimateProfits, for
     * instance, is whatever the caller set, not reportAmount minus costEstimate.
     */
    public BigDecimal getCostEstimate() {
        return costEstimate;
    }

    public void setCostEstimate(BigDecimal costEstimate) {
        this.costEstimate = costEstimate;
    }

    public BigDecimal getReportAmount() {
        return reportAmount;
    }

    public void setReportAmount(BigDecimal reportAmount) {
        this.reportAmount = reportAmount;
    }

    public BigDecimal getTargetAmount() {
        return targetAmount;
    }

    public void setTargetAmount(BigDecimal targetAmount) {
        this.targetAmount = targetAmount;
    }

    public BigDecimal getCompleteAmount() {
        return completeAmount;
    }

    public void setCompleteAmount(BigDecimal completeAmount) {
        this.completeAmount = completeAmount;
    }

    public BigDecimal getEstimateProfits() {
        return estimateProfits;
    }

    public void setEstimateProfits(BigDecimal estimateProfits) {
        this.estimateProfits = estimateProfits;
    }

    public Date getProposedCompleteTime() {
        return proposedCompleteTime;
    }

    public void setProposedCompleteTime(Date proposedCompleteTime) {
        this.proposedCompleteTime = proposedCompleteTime;
    }

    public Date getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(Date completeTime) {
        this.completeTime = completeTime;
    }

    public String getSupportingDetails() {
        return supportingDetails;
    }

    public void setSupportingDetails(String supportingDetails) {
        this.supportingDetails = supportingDetails;
    }

    public BigDecimal getReportToThismonthProgress() {
        return reportToThismonthProgress;
    }

    public void setReportToThismonthProgress(BigDecimal reportToThismonthProgress) {
        this.reportToThismonthProgress = reportToThismonthProgress;
    }

    public String getFirstResponsiblePerson() {
        return firstResponsiblePerson;
    }

    public void setFirstResponsiblePerson(String firstResponsiblePerson) {
        this.firstResponsiblePerson = firstResponsiblePerson;
    }

    public String getMainResponsiblePerson() {
        return mainResponsiblePerson;
    }

    public void setMainResponsiblePerson(String mainResponsiblePerson) {
        this.mainResponsiblePerson = mainResponsiblePerson;
    }

    public Date getFinalCompleteTime() {
        return finalCompleteTime;
    }

    public void setFinalCompleteTime(Date finalCompleteTime) {
        this.finalCompleteTime = finalCompleteTime;
    }

    public String getAttention() {
        return attention;
    }

    public void setAttention(String attention) {
        this.attention = attention;
    }

    /**
     * Holds free text, not a parsed date, so its format is whatever the code that sets it chose.
     */
    public String getInitiateDateShow() {
        return initiateDateShow;
    }

    public void setInitiateDateShow(String initiateDateShow) {
        this.initiateDateShow = initiateDateShow;
    }

    public String getProposedCompleteTimeShow() {
        return proposedCompleteTimeShow;
    }

    public void setProposedCompleteTimeShow(String proposedCompleteTimeShow) {
        this.proposedCompleteTimeShow = proposedCompleteTimeShow;
    }

    public String getCompleteTimeShow() {
        return completeTimeShow;
    }

    public void setCompleteTimeShow(String completeTimeShow) {
        this.completeTimeShow = completeTimeShow;
    }

    public String getFinalCompleteTimeShow() {
        return finalCompleteTimeShow;
    }

    public void setFinalCompleteTimeShow(String finalCompleteTimeShow) {
        this.finalCompleteTimeShow = finalCompleteTimeShow;
    }

    public String getPlanContent() {
        return planContent;
    }

    public void setPlanContent(String planContent) {
        this.planContent = planContent;
    }

    public String getPlanCategory() {
        return planCategory;
    }

    public void setPlanCategory(String planCategory) {
        this.planCategory = planCategory;
    }

    public String getPlanType() {
        return planType;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }

    /**
     * Stored as plain text; this class defines no allowed set of statuses.
     */
    public String getPlanStatus() {
        return planStatus;
    }

    public void setPlanStatus(String planStatus) {
        this.planStatus = planStatus;
    }

    public String getTakenMeasures() {
        return takenMeasures;
    }

    public void setTakenMeasures(String takenMeasures) {
        this.takenMeasures = takenMeasures;
    }

    public String getPersonLiable() {
        return personLiable;
    }

    public void setPersonLiable(String personLiable) {
        this.personLiable = personLiable;
    }

    /**
     * Same GMT+8 yyyy-MM-dd JSON handling as initiateDate; its display string is
     * proposedImplementationTimeShow.
     */
    public Date getProposedImplementationTime() {
        return proposedImplementationTime;
    }

    public void setProposedImplementationTime(Date proposedImplementationTime) {
        this.proposedImplementationTime = proposedImplementationTime;
    }
}
