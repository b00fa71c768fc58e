/*
 * Maps each row of table ejc_businessplan_businessplanningeffectdetail to one object that
 * MyBatis-Plus fills and saves through the column names in the @TableField annotations. The fields
 * are free text, java.util.Date values and BigDecimal amounts. Several of them pair an amount with
 * the date it was reached, for the supervision stage and for the owner stage. No method does more
 * than read or assign its own field. So nothing here derives one amount from another or checks
 * that related columns agree, and the code that saves the entity must set each value itself.
 */
package com.lorlalio.business.busniessplan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * MyBatis-Plus builds every generated query for this class against this table name. The class can
 * be renamed without effect, but changing this string points all reads and writes at another
 * table.
 */
@TableName("ejc_businessplan_businessplanningeffectdetail")
public class BusinessplanningeffectdetailEntity extends BaseEntity {

    /**
     * Fixed serialization version; changing it makes instances serialized earlier fail to
     * deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Held as a Long wrapper, so null can stand for no value. Compare two values with equals,
     * because == on Long only matches reliably for the cached values from -128 to 127.
     */
    @TableField(value = "mid")
    private Long mid;

    /**
     * An explicit column name keeps the mapping fixed whatever the global camel-case to underscore
     * setting is. Values are plain text with no format check here.
     */
    @TableField(value = "tid")
    private String tid;

    @TableField(value = "tpid")
    private String tpid;

    /**
     * A null sort throws NullPointerException if unboxed to int, for example in a comparator that
     * subtracts two sort values. Ordering code must handle rows saved without a sort.
     */
    @TableField(value = "sort")
    private Integer sort;

    //类别及名称
    @TableField(value = "category_and_name")
    private String categoryAndName;

    //提出原因
    @TableField(value = "initiate_reason")
    private String initiateReason;

    //提出时间
    @TableField(value = "initiate_date")
    private Date initiateDate;

    //方案占估算成本
    @TableField(value = "cost_estimate")
    private BigDecimal costEstimate;

    //上报金额
    @TableField(value = "report_amount")
    private BigDecimal reportAmount;

    //目标金额
    @TableField(value = "target_amount")
    private BigDecimal targetAmount;

    //已完成金额
    @TableField(value = "complete_amount")
    private BigDecimal completeAmount;

    //竞赛活动部分利润
    @TableField(value = "estimate_profits")
    private BigDecimal estimateProfits;

    //方案拟完成时间
    @TableField(value = "proposed_complete_time")
    private Date proposedCompleteTime;

    //收资完成时间
    @TableField(value = "complete_time")
    private Date completeTime;

    //活动说明
    @TableField(value = "supporting_details")
    private String supportingDetails;

    //累计上报监理
    @TableField(value = "report_to_thismonth_progress")
    private BigDecimal reportToThismonthProgress;

    //累计上报建设单位
    @TableField(value = "to_thismonth_progress")
    private String toThismonthProgress;

    //第一负责人
    @TableField(value = "first_responsible_person")
    private String firstResponsiblePerson;

    //主负责人
    @TableField(value = "main_responsible_person")
    private String mainResponsiblePerson;

    //最终完成时间
    @TableField(value = "final_complete_time")
    private Date finalCompleteTime;

    //关注度
    @TableField(value = "attention")
    private String attention;

    //上报监理未签证金额
    @TableField(value = "supervision_not_reported_money")
    private BigDecimal supervisionNotReportedMoney;

    //上报监理未签证时间
    @TableField(value = "supervision_not_reported_time")
    private Date supervisionNotReportedTime;

    //监理签证金额
    @TableField(value = "supervision_reported_money")
    private BigDecimal supervisionReportedMoney;

    //监理签证时间
    @TableField(value = "supervision_reported_time")
    private Date supervisionReportedTime;

    //监理定案
    @TableField(value = "supervision_approved_money")
    private BigDecimal supervisionApprovedMoney;

    //监理定案时间
    @TableField(value = "supervision_approved_time")
    private Date supervisionApprovedTime;

    //上报建设单位未签证
    @TableField(value = "owner_not_reported_money")
    private BigDecimal ownerNotReportedMoney;

    //上报建设单位未签证时间
    @TableField(value = "owner_not_reported_time")
    private Date ownerNotReportedTime;

    //建设单位签证
    @TableField(value = "owner_reported_money")
    private BigDecimal ownerReportedMoney;

    //建设单位签证时间
    @TableField(value = "owner_reported_time")
    private Date ownerReportedTime;

    //建设单位定案
    @TableField(value = "owner_approved_money")
    private BigDecimal ownerApprovedMoney;

    //建设单位定案时间
    @TableField(value = "owner_approved_time")
    private Date ownerApprovedTime;

    //提审
    @TableField(value = "approved_money")
    private BigDecimal approvedMoney;

    //定案
    @TableField(value = "priced_money")
    private BigDecimal pricedMoney;

    //报价实收
    @TableField(value = "priced_actual_money")
    private BigDecimal pricedActualMoney;

    //定案部分利润
    @TableField(value = "priced_part_benefit")
    private BigDecimal pricedPartBenefit;

    //活动落地情况
    @TableField(value = "remarks")
    private String remarks;

    /**
     * No method here checks planCategory or planType against a list of values; whatever string is
     * set is written to its column as is.
     */
    @TableField(value = "plan_category")
    private String planCategory;

    @TableField(value = "plan_type")
    private String planType;

    /**
     * The before-plan income, cost and benefit are three independent columns. For example, setting
     * income 100 and cost 80 leaves benefitBeforePlan at whatever it held, possibly null, until a
     * caller sets 20 itself.
     */
    @TableField(value = "income_before_plan")
    private BigDecimal incomeBeforePlan;

    //方案实施状态
    @TableField(value = "plan_status")
    private String planStatus;

    @TableField(value = "cost_before_plan")
    private BigDecimal costBeforePlan;

    @TableField(value = "benefit_before_plan")
    private BigDecimal benefitBeforePlan;

    /**
     * The estimated after-plan figures follow the same rule: estimatedBenefitsAfterPlan is stored
     * as given and is not recomputed when estimatedRevenueAfterPlan or estimatedCostAfterPlan
     * changes.
     */
    @TableField(value = "estimated_revenue_after_plan")
    private BigDecimal estimatedRevenueAfterPlan;

    @TableField(value = "estimated_cost_after_plan")
    private BigDecimal estimatedCostAfterPlan;

    @TableField(value = "estimated_benefits_after_plan")
    private BigDecimal estimatedBenefitsAfterPlan;

    /**
     * Like every BigDecimal here, this keeps the scale the caller used. new BigDecimal("5.0") and
     * new BigDecimal("5.00") give false with equals but 0 with compareTo, so compare amounts with
     * compareTo.
     */
    @TableField(value = "plan_expect_achieve_results")
    private BigDecimal planExpectAchieveResults;

    //方案实施后实现效益
    @TableField(value = "revenue_after_plan")
    private BigDecimal revenueAfterPlan;

    /**
     * Actual cost sits beside revenueAfterPlan and benefitAfterPlan with no link between them in
     * this class. For revenue 120 and cost 90, the 30 must be set on benefitAfterPlan explicitly.
     */
    @TableField(value = "actual_cost")
    private BigDecimal actualCost;

    @TableField(value = "benefit_after_plan")
    private BigDecimal benefitAfterPlan;

    /**
     * As with every amount here, null means no value was set. Passing null to BigDecimal.add
     * throws NullPointerException, so sums over rows must skip nulls or give them a default.
     */
    @TableField(value = "include_planned_actual_effect")
    private BigDecimal includePlannedActualEffect;


    /**
     * Returns the wrapper itself, so a caller that unboxes to a primitive long gets
     * NullPointerException when no mid was loaded or set.
     */
    public Long getMid() {
        return mid;
    }

    /**
     * Accepts null. Under MyBatis-Plus's default field strategy a null field is left out of
     * updateById, so setting null here does not clear the column on update.
     */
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
     * Returns the stored Date instance rather than a copy, and java.util.Date is mutable. A caller
     * that calls setTime on the result changes this entity's initiateDate too.
     */
    public Date getInitiateDate() {
        return initiateDate;
    }

    /**
     * Stores the caller's Date reference, so later changes the caller makes to that Date object
     * also show up here.
     */
    public void setInitiateDate(Date initiateDate) {
        this.initiateDate = initiateDate;
    }

    /**
     * BigDecimal is immutable, so handing out the stored instance lets no caller alter
     * costEstimate through it; only the setter can replace it.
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

    /**
     * Returns a BigDecimal, while getToThismonthProgress further down returns the text stored in
     * to_thismonth_progress. Code that totals the two must parse that text first.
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

    /**
     * Like the other Date getters, this can return null for a row saved without a final completion
     * time, so callers must check before formatting it.
     */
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
     * Each supervision-stage money getter has a matching Date getter for the same stage. The two
     * are set separately, so a money value can be present while its date is still null, or the
     * reverse.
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

    /**
     * The owner-stage accessors mirror the supervision-stage ones column for column, and nothing
     * here keeps the two groups in step.
     */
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
     * approved_money, priced_money, priced_actual_money and priced_part_benefit are stored
     * independently; none of them is derived here from the stage amounts above.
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

    /**
     * May return null or any text, since no numeric format is enforced on to_thismonth_progress.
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

    /**
     * Returns the stored estimate exactly as last set; it is not recomputed from other fields on
     * read.
     */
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

    /**
     * Returns only what was last stored. After changing revenueAfterPlan or actualCost, a caller
     * must set this value again to keep the three consistent.
     */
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
     * Plan status is plain text with no check against allowed states. setPlanStatus accepts any
     * change, including a move back to an earlier status or to null.
     */
    public String getPlanStatus() {
        return planStatus;
    }

    public void setPlanStatus(String planStatus) {
        this.planStatus = planStatus;
    }
}
