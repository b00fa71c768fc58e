/*
 * Maps one row of table ejc_record_businessplan_businessplaneffectdetail to a MyBatis-Plus entity
 * holding text, date and decimal amount columns, each bound to its column by the explicit name in
 * @TableField. The class only stores values: every method is a plain getter or setter, no setter
 * validates or derives anything, and no field is read by another field's method. Any relation
 * among the amounts, such as before-plan versus after-plan figures, is therefore kept only by the
 * code that fills the object. All fields are boxed or reference types, so a null stands for a NULL
 * column, and callers must check for it before unboxing or doing arithmetic.
 */
package com.lorlalio.business.record.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * MyBatis-Plus uses this exact string as the table in generated SQL. Renaming the class leaves the
 * table binding unchanged, while editing the string points every query built from this entity at a
 * different table.
 */
@TableName("ejc_record_businessplan_businessplaneffectdetail")
public class RecordbusinessplaneffectdetailEntity extends BaseEntity {

    /**
     * This is the stream version id for Java serialization, and it applies if instances are
     * serialized through the parent type. Changing it makes earlier serialized forms of this class
     * fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    @TableField(value = "mid")
    private Long mid;

    /**
     * sort is an Integer, so assigning getSort() to an int unboxes it and throws
     * NullPointerException when the column was NULL. Being numeric, ordering by it puts 2 before
     * 10, unlike the String sort column of the two subpackage detail entities.
     */
    @TableField(value = "sort")
    private Integer sort;

    @TableField(value = "category_and_name")
    private String categoryAndName;

    @TableField(value = "initiate_reason")
    private String initiateReason;

    /**
     * This and the other time columns use java.util.Date, which is mutable. The getters hand back
     * the stored instance itself, so a caller that calls setTime on the returned value changes
     * this entity too.
     */
    @TableField(value = "initiate_date")
    private Date initiateDate;

    /**
     * Amount columns are BigDecimal so decimal values stay exact. Compare them with compareTo,
     * because equals also checks scale: new BigDecimal("1.0").equals(new BigDecimal("1.00")) is
     * false, while compareTo returns 0.
     */
    @TableField(value = "cost_estimate")
    private BigDecimal costEstimate;

    @TableField(value = "report_amount")
    private BigDecimal reportAmount;

    @TableField(value = "target_amount")
    private BigDecimal targetAmount;

    @TableField(value = "complete_amount")
    private BigDecimal completeAmount;

    @TableField(value = "estimate_profits")
    private BigDecimal estimateProfits;

    @TableField(value = "proposed_complete_time")
    private Date proposedCompleteTime;

    @TableField(value = "complete_time")
    private Date completeTime;

    @TableField(value = "supporting_details")
    private String supportingDetails;

    /**
     * Progress is stored here as a decimal, while toThismonthProgress below holds text. The two
     * columns are independent, and nothing in the entity converts between them or keeps them in
     * step.
     */
    @TableField(value = "report_to_thismonth_progress")
    private BigDecimal reportToThismonthProgress;

    @TableField(value = "first_responsible_person")
    private String firstResponsiblePerson;

    @TableField(value = "main_responsible_person")
    private String mainResponsiblePerson;

    @TableField(value = "final_complete_time")
    private Date finalCompleteTime;

    @TableField(value = "attention")
    private String attention;

    /**
     * The supervision and owner columns come in money/time pairs for the not-reported, reported
     * and approved states. Each half of a pair has its own setter, so nothing ensures a time is
     * present when its amount is, or the reverse.
     */
    @TableField(value = "supervision_not_reported_money")
    private BigDecimal supervisionNotReportedMoney;

    @TableField(value = "supervision_not_reported_time")
    private Date supervisionNotReportedTime;

    @TableField(value = "supervision_reported_money")
    private BigDecimal supervisionReportedMoney;

    @TableField(value = "supervision_reported_time")
    private Date supervisionReportedTime;

    @TableField(value = "supervision_approved_money")
    private BigDecimal supervisionApprovedMoney;

    @TableField(value = "supervision_approved_time")
    private Date supervisionApprovedTime;

    /**
     * The owner pairs mirror the supervision pairs above column for column, with the owner_ prefix
     * in place of supervision_. They are stored independently of the supervision figures.
     */
    @TableField(value = "owner_not_reported_money")
    private BigDecimal ownerNotReportedMoney;

    @TableField(value = "owner_not_reported_time")
    private Date ownerNotReportedTime;

    @TableField(value = "owner_reported_money")
    private BigDecimal ownerReportedMoney;

    @TableField(value = "owner_reported_time")
    private Date ownerReportedTime;

    @TableField(value = "owner_approved_money")
    private BigDecimal ownerApprovedMoney;

    @TableField(value = "owner_approved_time")
    private Date ownerApprovedTime;

    /**
     * approvedMoney and the three priced columns after it have no matching time column. None of
     * them is computed from the supervision or owner amounts above.
     */
    @TableField(value = "approved_money")
    private BigDecimal approvedMoney;

    @TableField(value = "priced_money")
    private BigDecimal pricedMoney;

    @TableField(value = "priced_actual_money")
    private BigDecimal pricedActualMoney;

    @TableField(value = "priced_part_benefit")
    private BigDecimal pricedPartBenefit;

    @TableField(value = "remarks")
    private String remarks;

    /**
     * tid and tpid are text columns, unlike mid, which is a Long. Any comparison with numeric ids
     * elsewhere therefore needs an explicit conversion.
     */
    @TableField(value = "tid")
    private String tid;

    @TableField(value = "tpid")
    private String tpid;

    /**
     * This column is free text, so any figure or percentage kept here is neither parsed nor
     * range-checked by the entity.
     */
    @TableField(value = "to_thismonth_progress")
    private String toThismonthProgress;

    /**
     * 计划分类
     */
    @TableField(value = "plan_category")
    private String planCategory;
    /**
     * 计划类型
     */
    @TableField(value = "plan_type")
    private String planType;
    /**
     * 计划前本年应收
     */
    @TableField(value = "income_before_plan")
    private BigDecimal incomeBeforePlan;
    /**
     * 计划前本年支
     */
    @TableField(value = "cost_before_plan")
    private BigDecimal costBeforePlan;
    /**
     * 计划前本年效
     */
    @TableField(value = "benefit_before_plan")
    private BigDecimal benefitBeforePlan;
    /**
     * 计划后预计应收
     */
    @TableField(value = "estimated_revenue_after_plan")
    private BigDecimal estimatedRevenueAfterPlan;
    /**
     * 计划后预计支出
     */
    @TableField(value = "estimated_cost_after_plan")
    private BigDecimal estimatedCostAfterPlan;
    /**
     * 计后预计效益
     */
    @TableField(value = "estimated_benefits_after_plan")
    private BigDecimal estimatedBenefitsAfterPlan;

    /**
     * 预计对财务指标达成预期效果
     */
    @TableField(value = "plan_expect_achieve_results", exist = true)
    private BigDecimal planExpectAchieveResults;

    /**
     * 本年落地实应收
     */
    @TableField(value = "revenue_after_plan")
    private BigDecimal revenueAfterPlan;
    /**
     * 本年落地实支出
     */
    @TableField(value = "actual_cost")
    private BigDecimal actualCost;
    /**
     * 本年实际计入
     */
    @TableField(value = "benefit_after_plan")
    private BigDecimal benefitAfterPlan;
    /**
     * 计划外实际效应
     */
    @TableField(value = "include_planned_actual_effect")
    private BigDecimal includePlannedActualEffect;

    /**
     * 计划状态
     */
    @TableField(value = "plan_status")
    private String planStatus;

    /**
     * Plan status is plain text with no fixed set of values enforced here. Code that branches on
     * it must compare against the exact strings its writers store, case included.
     */
    public String getPlanStatus() {
        return planStatus;
    }

    public void setPlanStatus(String planStatus) {
        this.planStatus = planStatus;
    }

    public Long getMid() {
        return mid;
    }

    public void setMid(Long mid) {
        this.mid = mid;
    }

    public Integer getSort() {
        return sort;
    }

    /**
     * The setter accepts null, which makes the next insert or update carry no sort value for this
     * row.
     */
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

    /**
     * The setter stores the caller's Date reference without copying it. Later changes the caller
     * makes to that Date object therefore show up in this entity and in whatever it next writes.
     */
    public void setInitiateDate(Date initiateDate) {
        this.initiateDate = initiateDate;
    }

    /**
     * The getter returns null when the column was NULL. Default it to BigDecimal.ZERO before
     * summing, since BigDecimal.add(null) throws NullPointerException.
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

    /**
     * The value is exactly what was last set. Setting costEstimate or targetAmount does not
     * recompute it.
     */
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
     * The getter returns the stored value as is. A null here means the not-reported supervision
     * amount was never filled, which is not the same as a recorded zero.
     */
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

    /**
     * The getter returns only the approvedMoney column. It is not a sum of the supervision or
     * owner approved amounts, which have their own getters.
     */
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
     * The getter returns the text column as is. Unlike getReportToThismonthProgress, its result
     * cannot be used in BigDecimal arithmetic without parsing.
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

    /**
     * The before-plan, after-plan estimate and actual columns are each stored as given. For
     * example, setting estimatedRevenueAfterPlan to 100 and estimatedCostAfterPlan to 60 leaves
     * estimatedBenefitsAfterPlan at its previous value, not 40.
     */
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

    /**
     * Its column is marked exist = true, which is the MyBatis-Plus default, so it takes part in
     * inserts, updates and selects like the other columns. Setting exist = false would drop it
     * from all generated SQL.
     */
    public BigDecimal getPlanExpectAchieveResults() {
        return planExpectAchieveResults;
    }

    public void setPlanExpectAchieveResults(BigDecimal planExpectAchieveResults) {
        this.planExpectAchieveResults = planExpectAchieveResults;
    }

    /**
     * The actual-revenue value is held apart from estimatedRevenueAfterPlan. Filling one never
     * copies into the other.
     */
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

    /**
     * The getter returns the stored benefit only. It is not derived from revenueAfterPlan minus
     * actualCost, so after setting 80 and 50 it still returns whatever was set, not 30.
     */
    public BigDecimal getBenefitAfterPlan() {
        return benefitAfterPlan;
    }

    public void setBenefitAfterPlan(BigDecimal benefitAfterPlan) {
        this.benefitAfterPlan = benefitAfterPlan;
    }

    /**
     * The getter returns the stored figure for the last planning column unchanged. Like every
     * amount in this entity, it is null until set or read from a non-NULL column.
     */
    public BigDecimal getIncludePlannedActualEffect() {
        return includePlannedActualEffect;
    }

    public void setIncludePlannedActualEffect(BigDecimal includePlannedActualEffect) {
        this.includePlannedActualEffect = includePlannedActualEffect;
    }
}
