/*
 * Carries one detail row of a business plan effect record as a bag of nullable values, set and
 * read through plain accessors with no validation or computation. Each date is held twice. One
 * copy is a Date that Jackson writes and reads as a yyyy-MM-dd string in GMT+8. The other is a
 * separate display string that callers must fill themselves. Rows nest through a list of children
 * of the same type, so a set of records can be passed on as a tree. The fields from planCategory
 * onward add before-plan and after-plan figures, a status string and an error message, all set
 * from outside.
 */
package com.lorlalio.business.change.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Adds its own fields on top of whatever BaseVO declares. Every field added here starts as null
 * except children, which starts as an empty list, so readers of a freshly built instance must
 * treat each value as possibly absent.
 */
public class ChangebusinessplaneffectdetailVO extends BaseVO {

    /**
     * Matters only if instances go through Java serialization. Keeping it at 1 lets streams
     * written before a compatible field change still be read, and changing it makes those streams
     * unreadable.
     */
    private static final long serialVersionUID = 1L;

    //主表id
    private Long mid;
    //排序
    private Integer sort;
    //分类和事项名称
    private String categoryAndName;
    //事项提出原因
    private String initiateReason;
    //提出时间
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date initiateDate;
    /**
     * Free display text with no link in this class to initiateDate or any other field. Whoever
     * fills the row must set it, and it stays null even when a date is present.
     */
    private String lxDateShow;
    //成本预估
    private BigDecimal costEstimate;
    //项目部上报金额
    private BigDecimal reportAmount;
    //目标额度
    private BigDecimal targetAmount;
    //已完成的额度
    private BigDecimal completeAmount;
    //预估利润
    private BigDecimal estimateProfits;
    //计划完成时间
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date proposedCompleteTime;
    /**
     * Holds the display form of proposedCompleteTime only if a caller copies it in. The Date
     * itself is written by its annotation, which drops the time of day and shifts to GMT+8, so an
     * instant at 20:00 UTC is written as the next day's date.
     */
    private String proposedCompleteTimeShow;
    //拟完成时间
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date completeTime;
    /**
     * Like the other Show strings, this can disagree with completeTime, because the two are set
     * separately and nothing here keeps them in step.
     */
    private String completeTimeShow;
    //佐证资料
    private String supportingDetails;
    //项目部本月形象进度
    private BigDecimal reportToThismonthProgress;
    //第一责任人
    private String firstResponsiblePerson;
    //主要责任人
    private String mainResponsiblePerson;
    //最后完成时间
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date finalCompleteTime;
    /**
     * Separate text for finalCompleteTime. When Jackson reads that Date from a yyyy-MM-dd string,
     * it becomes midnight of that day in GMT+8, which is 16:00 of the previous day in UTC. This
     * string, by contrast, is kept exactly as given.
     */
    private String finalCompleteTimeShow;
    //重点关注
    private String attention;
    //监理项目部确认未上报所含金额
    private BigDecimal supervisionNotReportedMoney;
    //监理项目部确认未上报时间
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date supervisionNotReportedTime;
    /**
     * The supervision stage is held as three independent amount and time pairs: not reported,
     * reported and approved. No ordering of their times and no total of their amounts is checked
     * here.
     */
    private String supervisionNotReportedTimeShow;
    //监理项目部确认已上报所含金额
    private BigDecimal supervisionReportedMoney;
    //监理项目部确认已上报时间
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date supervisionReportedTime;
    /**
     * Text counterpart of supervisionReportedTime, filled and read only through its own accessors.
     */
    private String supervisionReportedTimeShow;
    //监理项目部已批准所含金额
    private BigDecimal supervisionApprovedMoney;
    //监理项目部已批准时间
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date supervisionApprovedTime;
    /**
     * A null here does not mean supervisionApprovedTime is null, since neither field is derived
     * from the other.
     */
    private String supervisionApprovedTimeShow;
    //业主确认未上报所含金额
    private BigDecimal ownerNotReportedMoney;
    //业主确认未上报时间
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date ownerNotReportedTime;
    /**
     * The owner stage repeats the supervision layout with its own three amount and time pairs. No
     * field here relates owner amounts to supervision amounts.
     */
    private String ownerNotReportedTimeShow;
    //业主确认上报所含金额
    private BigDecimal ownerReportedMoney;
    //业主确认上报时间
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date ownerReportedTime;
    /**
     * Display text for ownerReportedTime, set on its own like the rest.
     */
    private String ownerReportedTimeShow;
    //业主批准所含金额
    private BigDecimal ownerApprovedMoney;
    //业主批准时间
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date ownerApprovedTime;
    /**
     * Last of the date display strings. approvedMoney and the three priced amounts after it are
     * plain BigDecimal values that nothing in this class sums or derives from the stage amounts
     * above.
     */
    private String ownerApprovedTimeShow;
    //已批准金额
    private BigDecimal approvedMoney;
    //已审定金额
    private BigDecimal pricedMoney;
    //定额确定金额
    private BigDecimal pricedActualMoney;
    //时期结算结果
    private BigDecimal pricedPartBenefit;
    //备注
    private String remarks;
    //映射字段
    private String tid;
    //映射字段
    private String tpid;
    //至本月末累计形象进度(层级使用)
    private String toThismonthProgress;

    /**
     * Starts the plan group, kept as raw values. planCategory and planType are free strings with
     * no allowed set defined here. The money fields that follow are not computed from one another,
     * so a benefit value need not equal revenue minus cost unless the caller makes it so.
     */
    private String planCategory;
    private String planType;
    private BigDecimal incomeBeforePlan;
    private BigDecimal costBeforePlan;
    private BigDecimal benefitBeforePlan;
    /**
     * The estimated after-plan figures here and the actual after-plan figures below are separate
     * fields, so an estimate and its actual value can both sit on the same row.
     */
    private BigDecimal estimatedRevenueAfterPlan;
    private BigDecimal estimatedCostAfterPlan;
    private BigDecimal estimatedBenefitsAfterPlan;
    private BigDecimal planExpectAchieveResults;
    private BigDecimal revenueAfterPlan;
    private BigDecimal actualCost;
    private BigDecimal benefitAfterPlan;
    private BigDecimal includePlannedActualEffect;
    /**
     * Plain status text; no values are defined or checked here, and it is independent of errorMsg.
     */
    private String planStatus;
    /**
     * Stays null unless setErrorMsg is called, so a null value means no message was stored on this
     * row.
     */
    private String errorMsg;

    public String getPlanStatus() {
        return planStatus;
    }

    public void setPlanStatus(String planStatus) {
        this.planStatus = planStatus;
    }

    /**
     * mid is a boxed Long, so an unset row returns null rather than zero.
     */
    public Long getMid() {
        return mid;
    }

    public void setMid(Long mid) {
        this.mid = mid;
    }

    /**
     * Returns a boxed Integer, null when unset. Anything ordering rows by it has to decide where
     * null rows go.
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

    public Date getInitiateDate() {
        return initiateDate;
    }

    public void setInitiateDate(Date initiateDate) {
        this.initiateDate = initiateDate;
    }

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

    /**
     * Returns the numeric progress value. The similar toThismonthProgress field is a String and is
     * not kept in step with this one.
     */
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

    public BigDecimal getSupervisionNotReportedMoney() {
        return supervisionNotReportedMoney;
    }

    public void setSupervisionNotReportedMoney(BigDecimal supervisionNotReportedMoney) {
        this.supervisionNotReportedMoney = supervisionNotReportedMoney;
    }

    public Date getSupervisionNotReportedTime() {
        return supervisionNotReportedTime;
    }

    public void setSupervisionNotReportedTime(Date supervisionNotReportedTime) {
        this.supervisionNotReportedTime = supervisionNotReportedTime;
    }

    public BigDecimal getSupervisionReportedMoney() {
        return supervisionReportedMoney;
    }

    public void setSupervisionReportedMoney(BigDecimal supervisionReportedMoney) {
        this.supervisionReportedMoney = supervisionReportedMoney;
    }

    public Date getSupervisionReportedTime() {
        return supervisionReportedTime;
    }

    public void setSupervisionReportedTime(Date supervisionReportedTime) {
        this.supervisionReportedTime = supervisionReportedTime;
    }

    public BigDecimal getSupervisionApprovedMoney() {
        return supervisionApprovedMoney;
    }

    public void setSupervisionApprovedMoney(BigDecimal supervisionApprovedMoney) {
        this.supervisionApprovedMoney = supervisionApprovedMoney;
    }

    public Date getSupervisionApprovedTime() {
        return supervisionApprovedTime;
    }

    public void setSupervisionApprovedTime(Date supervisionApprovedTime) {
        this.supervisionApprovedTime = supervisionApprovedTime;
    }

    public BigDecimal getOwnerNotReportedMoney() {
        return ownerNotReportedMoney;
    }

    public void setOwnerNotReportedMoney(BigDecimal ownerNotReportedMoney) {
        this.ownerNotReportedMoney = ownerNotReportedMoney;
    }

    public Date getOwnerNotReportedTime() {
        return ownerNotReportedTime;
    }

    public void setOwnerNotReportedTime(Date ownerNotReportedTime) {
        this.ownerNotReportedTime = ownerNotReportedTime;
    }

    public BigDecimal getOwnerReportedMoney() {
        return ownerReportedMoney;
    }

    public void setOwnerReportedMoney(BigDecimal ownerReportedMoney) {
        this.ownerReportedMoney = ownerReportedMoney;
    }

    public Date getOwnerReportedTime() {
        return ownerReportedTime;
    }

    public void setOwnerReportedTime(Date ownerReportedTime) {
        this.ownerReportedTime = ownerReportedTime;
    }

    public BigDecimal getOwnerApprovedMoney() {
        return ownerApprovedMoney;
    }

    public void setOwnerApprovedMoney(BigDecimal ownerApprovedMoney) {
        this.ownerApprovedMoney = ownerApprovedMoney;
    }

    public Date getOwnerApprovedTime() {
        return ownerApprovedTime;
    }

    public void setOwnerApprovedTime(Date ownerApprovedTime) {
        this.ownerApprovedTime = ownerApprovedTime;
    }

    public BigDecimal getApprovedMoney() {
        return approvedMoney;
    }

    public void setApprovedMoney(BigDecimal approvedMoney) {
        this.approvedMoney = approvedMoney;
    }

    public BigDecimal getPricedMoney() {
        return pricedMoney;
    }

    public void setPricedMoney(BigDecimal pricedMoney) {
        this.pricedMoney = pricedMoney;
    }

    public BigDecimal getPricedActualMoney() {
        return pricedActualMoney;
    }

    public void setPricedActualMoney(BigDecimal pricedActualMoney) {
        this.pricedActualMoney = pricedActualMoney;
    }

    public BigDecimal getPricedPartBenefit() {
        return pricedPartBenefit;
    }

    public void setPricedPartBenefit(BigDecimal pricedPartBenefit) {
        this.pricedPartBenefit = pricedPartBenefit;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Returns the tid string as stored. Like tpid, it has no format or uniqueness rule in this
     * class.
     */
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
     * Because this progress value is a String, any numeric use needs parsing by the caller, and a
     * null or non-numeric value is passed through untouched.
     */
    public String getToThismonthProgress() {
        return toThismonthProgress;
    }

    public void setToThismonthProgress(String toThismonthProgress) {
        this.toThismonthProgress = toThismonthProgress;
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

    public BigDecimal getIncomeBeforePlan() {
        return incomeBeforePlan;
    }

    public void setIncomeBeforePlan(BigDecimal incomeBeforePlan) {
        this.incomeBeforePlan = incomeBeforePlan;
    }

    public BigDecimal getCostBeforePlan() {
        return costBeforePlan;
    }

    public void setCostBeforePlan(BigDecimal costBeforePlan) {
        this.costBeforePlan = costBeforePlan;
    }

    public BigDecimal getBenefitBeforePlan() {
        return benefitBeforePlan;
    }

    public void setBenefitBeforePlan(BigDecimal benefitBeforePlan) {
        this.benefitBeforePlan = benefitBeforePlan;
    }

    public BigDecimal getEstimatedRevenueAfterPlan() {
        return estimatedRevenueAfterPlan;
    }

    public void setEstimatedRevenueAfterPlan(BigDecimal estimatedRevenueAfterPlan) {
        this.estimatedRevenueAfterPlan = estimatedRevenueAfterPlan;
    }

    public BigDecimal getEstimatedCostAfterPlan() {
        return estimatedCostAfterPlan;
    }

    public void setEstimatedCostAfterPlan(BigDecimal estimatedCostAfterPlan) {
        this.estimatedCostAfterPlan = estimatedCostAfterPlan;
    }

    public BigDecimal getEstimatedBenefitsAfterPlan() {
        return estimatedBenefitsAfterPlan;
    }

    public void setEstimatedBenefitsAfterPlan(BigDecimal estimatedBenefitsAfterPlan) {
        this.estimatedBenefitsAfterPlan = estimatedBenefitsAfterPlan;
    }

    public BigDecimal getPlanExpectAchieveResults() {
        return planExpectAchieveResults;
    }

    public void setPlanExpectAchieveResults(BigDecimal planExpectAchieveResults) {
        this.planExpectAchieveResults = planExpectAchieveResults;
    }

    public BigDecimal getRevenueAfterPlan() {
        return revenueAfterPlan;
    }

    public void setRevenueAfterPlan(BigDecimal revenueAfterPlan) {
        this.revenueAfterPlan = revenueAfterPlan;
    }

    public BigDecimal getActualCost() {
        return actualCost;
    }

    public void setActualCost(BigDecimal actualCost) {
        this.actualCost = actualCost;
    }

    public BigDecimal getBenefitAfterPlan() {
        return benefitAfterPlan;
    }

    public void setBenefitAfterPlan(BigDecimal benefitAfterPlan) {
        this.benefitAfterPlan = benefitAfterPlan;
    }

    public BigDecimal getIncludePlannedActualEffect() {
        return includePlannedActualEffect;
    }

    public void setIncludePlannedActualEffect(BigDecimal includePlannedActualEffect) {
        this.includePlannedActualEffect = includePlannedActualEffect;
    }

    /**
     * Accessors for the date display strings start here. Each returns exactly what its setter
     * stored, with no formatting from the matching Date.
     */
    public String getLxDateShow() {
        return lxDateShow;
    }

    public void setLxDateShow(String lxDateShow) {
        this.lxDateShow = lxDateShow;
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

    public String getSupervisionNotReportedTimeShow() {
        return supervisionNotReportedTimeShow;
    }

    public void setSupervisionNotReportedTimeShow(String supervisionNotReportedTimeShow) {
        this.supervisionNotReportedTimeShow = supervisionNotReportedTimeShow;
    }

    public String getSupervisionReportedTimeShow() {
        return supervisionReportedTimeShow;
    }

    public void setSupervisionReportedTimeShow(String supervisionReportedTimeShow) {
        this.supervisionReportedTimeShow = supervisionReportedTimeShow;
    }

    public String getSupervisionApprovedTimeShow() {
        return supervisionApprovedTimeShow;
    }

    public void setSupervisionApprovedTimeShow(String supervisionApprovedTimeShow) {
        this.supervisionApprovedTimeShow = supervisionApprovedTimeShow;
    }

    public String getOwnerNotReportedTimeShow() {
        return ownerNotReportedTimeShow;
    }

    public void setOwnerNotReportedTimeShow(String ownerNotReportedTimeShow) {
        this.ownerNotReportedTimeShow = ownerNotReportedTimeShow;
    }

    public String getOwnerReportedTimeShow() {
        return ownerReportedTimeShow;
    }

    public void setOwnerReportedTimeShow(String ownerReportedTimeShow) {
        this.ownerReportedTimeShow = ownerReportedTimeShow;
    }

    public String getOwnerApprovedTimeShow() {
        return ownerApprovedTimeShow;
    }

    public void setOwnerApprovedTimeShow(String ownerApprovedTimeShow) {
        this.ownerApprovedTimeShow = ownerApprovedTimeShow;
    }

    /**
     * Returns the stored message, or null when none was set.
     */
    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * Starts as an empty ArrayList, so getChildren returns a usable list on a new instance.
     * setChildren can replace it with any list, including null, after which getChildren returns
     * null.
     */
    private List<ChangebusinessplaneffectdetailVO> children = new ArrayList<>();

    /**
     * Returns the stored list itself, not a copy, so adding to the result changes this row's
     * children directly. Each child is the same type and may hold children of its own, giving a
     * tree of any depth.
     */
    public List<ChangebusinessplaneffectdetailVO> getChildren() {
        return children;
    }

    /**
     * Stores the given list reference as is, so later changes the caller makes to that list show
     * up here. The list held before is dropped from this row.
     */
    public void setChildren(List<ChangebusinessplaneffectdetailVO> children) {
        this.children = children;
    }

    /**
     * A free string set and read only through its accessors. Nothing in this class relates it to
     * mid, tid or tpid.
     */
    private String shadowId;

    public String getShadowId() {
        return shadowId;
    }

    public void setShadowId(String shadowId) {
        this.shadowId = shadowId;
    }
}
