/*
 * Maps one row of the ejc_change_businessplan_businessplaneffectdetail table through MyBatis-Plus.
 * The row holds a plan's category and name, its money figures as BigDecimal, its milestone dates
 * as Date, several free-text fields, and the mid and sort columns. Every accessor reads or writes
 * its own field directly, with no validation, defaults, rounding or derived values, so any field
 * left unset stays null for whatever code reads or writes the row. Each field is bound to its
 * column by an explicit @TableField name, so renaming a Java property leaves the column untouched.
 * The planStatus getter and setter sit before the fields, which Java allows because member order
 * has no effect.
 */
package com.lorlalio.business.change.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * The explicit table name binds this class to the table whatever the class is called, so renaming
 * the class keeps the mapping, while changing this string points every MyBatis-Plus operation on
 * this entity at another table.
 */
@TableName("ejc_change_businessplan_businessplaneffectdetail")
public class ChangebusinessplaneffectdetailEntity extends BaseEntity {

	/**
	 * When an instance is serialized, Java compares this id on read, so keeping it at 1 lets forms
	 * written before a field change still load, and changing it makes them fail to load.
	 */
	private static final long serialVersionUID=1L;
	/**
	 * Same column name, mid, as in the sibling detail entities, whose comments call it the
	 * business plan master id; as a boxed Long it stays null until a caller assigns it.
	 */
	@TableField(value = "mid")
	private Long mid;

	/**
	 * Returns the raw status text with no mapping to a fixed set of values, so any string stored
	 * in plan_status comes back unchanged.
	 */
	public String getPlanStatus() {
		return planStatus;
	}

	public void setPlanStatus(String planStatus) {
		// Accepts any string, null included; nothing here checks it against known statuses.
		this.planStatus = planStatus;
	}

	/**
	 * Integer here, unlike the text sort column of the subpackage detail entities, so comparisons
	 * in Java are numeric, e.g. 2 comes before 10.
	 */
	@TableField(value = "sort")
	private Integer sort;
	/**
	 * 方案类别和名称
	 */
	@TableField(value = "category_and_name")
	private String categoryAndName;

	/**
	 * 发起原因
	 */
	@TableField(value = "initiate_reason")
	private String initiateReason;

	/**
	 * 发起时间
	 */
	@TableField(value = "initiate_date")
	private Date initiateDate;

	/**
	 * 成本估算
	 */
	@TableField(value = "cost_estimate")
	private BigDecimal costEstimate;

	/**
	 * 申报金额
	 */
	@TableField(value = "report_amount")
	private BigDecimal reportAmount;

	/**
	 * 目标金额
	 */
	@TableField(value = "target_amount")
	private BigDecimal targetAmount;

	/**
	 * 完成金额
	 */
	@TableField(value = "complete_amount")
	private BigDecimal completeAmount;

	/**
	 * 估算效益
	 */
	@TableField(value = "estimate_profits")
	private BigDecimal estimateProfits;

	/**
	 * 拟完成时间
	 */
	@TableField(value = "proposed_complete_time")
	private Date proposedCompleteTime;

	/**
	 * 完成时间
	 */
	@TableField(value = "complete_time")
	private Date completeTime;

	/**
	 * 详细情况
	 */
	@TableField(value = "supporting_details")
	private String supportingDetails;

	/**
	 * 报本月进度比例
	 */
	@TableField(value = "report_to_thismonth_progress")
	private BigDecimal reportToThismonthProgress;

	/**
	 * 第一责任人
	 */
	@TableField(value = "first_responsible_person")
	private String firstResponsiblePerson;

	/**
	 * 主责人
	 */
	@TableField(value = "main_responsible_person")
	private String mainResponsiblePerson;

	/**
	 * 最终完成时间
	 */
	@TableField(value = "final_complete_time")
	private Date finalCompleteTime;

	/**
	 * 注意事项
	 */
	@TableField(value = "attention")
	private String attention;

	/**
	 * 监理未报批金额(重新进入谈判)
	 */
	@TableField(value = "supervision_not_reported_money")
	private BigDecimal supervisionNotReportedMoney;

	/**
	 * 监理未报批时间(重新进入谈判)
	 */
	@TableField(value = "supervision_not_reported_time")
	private Date supervisionNotReportedTime;

	/**
	 * 监理已报批金额（通知工程部清场）
	 */
	@TableField(value = "supervision_reported_money")
	private BigDecimal supervisionReportedMoney;

	/**
	 * 监理已报批时间(通知工程部清场)
	 */
	@TableField(value = "supervision_reported_time")
	private Date supervisionReportedTime;

	/**
	 * 监理核批金额（工程部下达安排施工）
	 */
	@TableField(value = "supervision_approved_money")
	private BigDecimal supervisionApprovedMoney;

	/**
	 * 监理核批时间(工程部下达安排施工)
	 */
	@TableField(value = "supervision_approved_time")
	private Date supervisionApprovedTime;

	/**
	 * 业主未报批金额（签洽安排施工）
	 */
	@TableField(value = "owner_not_reported_money")
	private BigDecimal ownerNotReportedMoney;

	/**
	 * 业主未报批金额（时间)签洽安排施工)
	 */
	@TableField(value = "owner_not_reported_time")
	private Date ownerNotReportedTime;

	/**
	 * 业主已报批金额（运营部签洽意见）
	 */
	@TableField(value = "owner_reported_money")
	private BigDecimal ownerReportedMoney;

	/**
	 * 业主已报批时间(运营部签洽意见)
	 */
	@TableField(value = "owner_reported_time")
	private Date ownerReportedTime;

	/**
	 * 业主核批金额（完成）
	 */
	@TableField(value = "owner_approved_money")
	private BigDecimal ownerApprovedMoney;

	/**
	 * 业主核批时间(完成）
	 */
	@TableField(value = "owner_approved_time")
	private Date ownerApprovedTime;

	/**
	 * 审批金额（工程施工部门审批金额）
	 */
	@TableField(value = "approved_money")
	private BigDecimal approvedMoney;

	/**
	 * 计价金额（重新计价的金额）
	 */
	@TableField(value = "priced_money")
	private BigDecimal pricedMoney;

	/**
	 * 计价而实际影响效益（总承包直属新进入重新计价）
	 */
	@TableField(value = "priced_actual_money")
	private BigDecimal pricedActualMoney;

	/**
	 * 已计价部分效益金额（总承包直属新进入重新计价)
	 */
	@TableField(value = "priced_part_benefit")
	private BigDecimal pricedPartBenefit;

	/**
	 * 备注
	 */
	@TableField(value = "remarks")
	private String remarks;

	/**
	 * 果头id
	 */
	@TableField(value = "tid")
	private String tid;

	/**
	 * 过程id
	 */
	@TableField(value = "tpid")
	private String tpid;

	/**
	 * 至本月进度情况(页面输入)
	 */
	@TableField(value = "to_thismonth_progress")
	private String toThismonthProgress;

	/**
	 * 策划类别
	 */
	@TableField(value = "plan_category")
	private String planCategory;

	/**
	 * 策划类型
	 */
	@TableField(value = "plan_type")
	private String planType;

	/**
	 * 策划前收入
	 */
	@TableField(value = "income_before_plan")
	private BigDecimal incomeBeforePlan;

	/**
	 * 策划前成本
	 */
	@TableField(value = "cost_before_plan")
	private BigDecimal costBeforePlan;

	/**
	 * 策划前效益
	 */
	@TableField(value = "benefit_before_plan")
	private BigDecimal benefitBeforePlan;

	/**
	 * 预计策划后收入
	 */
	@TableField(value = "estimated_revenue_after_plan")
	private BigDecimal estimatedRevenueAfterPlan;

	/**
	 * 预计策划后成本
	 */
	@TableField(value = "estimated_cost_after_plan")
	private BigDecimal estimatedCostAfterPlan;

	/**
	 * 预计策划后效益
	 */
	@TableField(value = "estimated_benefits_after_plan")
	private BigDecimal estimatedBenefitsAfterPlan;

	/**
	 * 策划预期实现效果
	 */
	@TableField(value = "plan_expect_achieve_results")
	private BigDecimal planExpectAchieveResults;

	/**
	 * 策划后收入(单独添加）
	 */
	@TableField(value = "revenue_after_plan")
	private BigDecimal revenueAfterPlan;

	/**
	 * 实际成本（单独添加）
	 */
	@TableField(value = "actual_cost")
	private BigDecimal actualCost;

	/**
	 * 策划后效益（单独添加）
	 */
	@TableField(value = "benefit_after_plan")
	private BigDecimal benefitAfterPlan;

	/**
	 * 计入策划前实际影响
	 */
	@TableField(value = "include_planned_actual_effect")
	private BigDecimal includePlannedActualEffect;

	/**
	 * Mapped to plan_status; its accessors are declared at the top of the class rather than with
	 * the others.
	 */
	@TableField(value = "plan_status")
	private String planStatus;

	/**
	 * 方案类别和名称
	 */
	public String getCategoryAndName() {
		// Returns the stored reference as is; as with every accessor in this class, there is no
		// copy, null check or trimming.
		return categoryAndName;
	}

	/**
	 * 方案类别和名称
	 */
	public void setCategoryAndName(String categoryAndName) {
		this.categoryAndName = categoryAndName;
	}

	/**
	 * 发起原因
	 */
	public String getInitiateReason() {
		return initiateReason;
	}

	/**
	 * 发起原因
	 */
	public void setInitiateReason(String initiateReason) {
		this.initiateReason = initiateReason;
	}

	/**
	 * 发起时间
	 */
	public Date getInitiateDate() {
		// Returns the same Date instance the entity holds, and Date is mutable, so a caller that
		// changes the returned object also changes this entity's value; the setter likewise keeps
		// the caller's own instance.
		return initiateDate;
	}

	/**
	 * 发起时间
	 */
	public void setInitiateDate(Date initiateDate) {
		this.initiateDate = initiateDate;
	}

	/**
	 * 成本估算
	 */
	public BigDecimal getCostEstimate() {
		// BigDecimal is immutable, so sharing the reference cannot alter the stored amount; scale
		// is kept as supplied, so 10.5 and 10.50 are not equal under equals even though compareTo
		// returns 0.
		return costEstimate;
	}

	/**
	 * 成本估算
	 */
	public void setCostEstimate(BigDecimal costEstimate) {
		this.costEstimate = costEstimate;
	}

	/**
	 * 申报金额
	 */
	public BigDecimal getReportAmount() {
		return reportAmount;
	}

	/**
	 * 申报金额
	 */
	public void setReportAmount(BigDecimal reportAmount) {
		this.reportAmount = reportAmount;
	}

	/**
	 * 目标金额
	 */
	public BigDecimal getTargetAmount() {
		return targetAmount;
	}

	/**
	 * 目标金额
	 */
	public void setTargetAmount(BigDecimal targetAmount) {
		this.targetAmount = targetAmount;
	}

	/**
	 * 完成金额
	 */
	public BigDecimal getCompleteAmount() {
		// Stored apart from targetAmount; no completion ratio is derived here, so code that needs
		// one must divide itself and deal with a null or zero target.
		return completeAmount;
	}

	/**
	 * 完成金额
	 */
	public void setCompleteAmount(BigDecimal completeAmount) {
		this.completeAmount = completeAmount;
	}

	/**
	 * 估算效益
	 */
	public BigDecimal getEstimateProfits() {
		// Holds an entered value; this class does not compute it from reportAmount or
		// costEstimate.
		return estimateProfits;
	}

	/**
	 * 估算效益
	 */
	public void setEstimateProfits(BigDecimal estimateProfits) {
		this.estimateProfits = estimateProfits;
	}

	/**
	 * 拟完成时间
	 */
	public Date getProposedCompleteTime() {
		return proposedCompleteTime;
	}

	/**
	 * 拟完成时间
	 */
	public void setProposedCompleteTime(Date proposedCompleteTime) {
		this.proposedCompleteTime = proposedCompleteTime;
	}

	/**
	 * 完成时间
	 */
	public Date getCompleteTime() {
		return completeTime;
	}

	/**
	 * 完成时间
	 */
	public void setCompleteTime(Date completeTime) {
		this.completeTime = completeTime;
	}

	/**
	 * 详细情况
	 */
	public String getSupportingDetails() {
		return supportingDetails;
	}

	/**
	 * 详细情况
	 */
	public void setSupportingDetails(String supportingDetails) {
		this.supportingDetails = supportingDetails;
	}

	/**
	 * 报本月进度比例
	 */
	public BigDecimal getReportToThismonthProgress() {
		// A numeric proportion kept apart from the free-text toThismonthProgress; no range check
		// applies, so any value the caller supplies is stored.
		return reportToThismonthProgress;
	}

	/**
	 * 报本月进度比例
	 */
	public void setReportToThismonthProgress(BigDecimal reportToThismonthProgress) {
		this.reportToThismonthProgress = reportToThismonthProgress;
	}

	/**
	 * 第一责任人
	 */
	public String getFirstResponsiblePerson() {
		return firstResponsiblePerson;
	}

	/**
	 * 第一责任人
	 */
	public void setFirstResponsiblePerson(String firstResponsiblePerson) {
		this.firstResponsiblePerson = firstResponsiblePerson;
	}

	/**
	 * 主责人
	 */
	public String getMainResponsiblePerson() {
		return mainResponsiblePerson;
	}

	/**
	 * 主责人
	 */
	public void setMainResponsiblePerson(String mainResponsiblePerson) {
		this.mainResponsiblePerson = mainResponsiblePerson;
	}

	/**
	 * 最终完成时间
	 */
	public Date getFinalCompleteTime() {
		// Separate from completeTime and proposedCompleteTime; no order among the three dates is
		// enforced, so a final time earlier than the proposed one is stored as given.
		return finalCompleteTime;
	}

	/**
	 * 最终完成时间
	 */
	public void setFinalCompleteTime(Date finalCompleteTime) {
		this.finalCompleteTime = finalCompleteTime;
	}

	/**
	 * 注意事项
	 */
	public String getAttention() {
		return attention;
	}

	/**
	 * 注意事项
	 */
	public void setAttention(String attention) {
		this.attention = attention;
	}

	/**
	 * 监理未报批金额
	 */
	public BigDecimal getSupervisionNotReportedMoney() {
		// First of three supervision stages (not reported, reported, approved), each pairing a
		// money field with a Date; each of the six setters writes only its own field, so a stage's
		// amount and time can be set or left null independently.
		return supervisionNotReportedMoney;
	}

	/**
	 * 监理未报批金额
	 */
	public void setSupervisionNotReportedMoney(BigDecimal supervisionNotReportedMoney) {
		this.supervisionNotReportedMoney = supervisionNotReportedMoney;
	}

	/**
	 * 监理未报批时间
	 */
	public Date getSupervisionNotReportedTime() {
		return supervisionNotReportedTime;
	}

	/**
	 * 监理未报批时间
	 */
	public void setSupervisionNotReportedTime(Date supervisionNotReportedTime) {
		this.supervisionNotReportedTime = supervisionNotReportedTime;
	}

	/**
	 * 监理已报批金额
	 */
	public BigDecimal getSupervisionReportedMoney() {
		return supervisionReportedMoney;
	}

	/**
	 * 监理已报批金额
	 */
	public void setSupervisionReportedMoney(BigDecimal supervisionReportedMoney) {
		this.supervisionReportedMoney = supervisionReportedMoney;
	}

	/**
	 * 监理已报批时间
	 */
	public Date getSupervisionReportedTime() {
		return supervisionReportedTime;
	}

	/**
	 * 监理已报批时间
	 */
	public void setSupervisionReportedTime(Date supervisionReportedTime) {
		this.supervisionReportedTime = supervisionReportedTime;
	}

	/**
	 * 监理核批金额
	 */
	public BigDecimal getSupervisionApprovedMoney() {
		// Last supervision stage; nothing requires the earlier stage amounts or times to be set
		// before this one.
		return supervisionApprovedMoney;
	}

	/**
	 * 监理核批金额
	 */
	public void setSupervisionApprovedMoney(BigDecimal supervisionApprovedMoney) {
		this.supervisionApprovedMoney = supervisionApprovedMoney;
	}

	/**
	 * 监理核批时间
	 */
	public Date getSupervisionApprovedTime() {
		return supervisionApprovedTime;
	}

	/**
	 * 监理核批时间
	 */
	public void setSupervisionApprovedTime(Date supervisionApprovedTime) {
		this.supervisionApprovedTime = supervisionApprovedTime;
	}

	/**
	 * 业主未报批金额
	 */
	public BigDecimal getOwnerNotReportedMoney() {
		// The owner stages mirror the supervision ones with the same not reported, reported and
		// approved pattern and the same independent money and Date setters.
		return ownerNotReportedMoney;
	}

	/**
	 * 业主未报批金额
	 */
	public void setOwnerNotReportedMoney(BigDecimal ownerNotReportedMoney) {
		this.ownerNotReportedMoney = ownerNotReportedMoney;
	}

	/**
	 * 业主未报批金额时间
	 */
	public Date getOwnerNotReportedTime() {
		// Although its comment speaks of an amount, this accessor handles a Date, the time half of
		// the ownerNotReportedMoney pair.
		return ownerNotReportedTime;
	}

	/**
	 * 业主未报批金额时间
	 */
	public void setOwnerNotReportedTime(Date ownerNotReportedTime) {
		this.ownerNotReportedTime = ownerNotReportedTime;
	}

	/**
	 * 业主已报批金额
	 */
	public BigDecimal getOwnerReportedMoney() {
		return ownerReportedMoney;
	}

	/**
	 * 业主已报批金额
	 */
	public void setOwnerReportedMoney(BigDecimal ownerReportedMoney) {
		this.ownerReportedMoney = ownerReportedMoney;
	}

	/**
	 * 业主已报批时间
	 */
	public Date getOwnerReportedTime() {
		return ownerReportedTime;
	}

	/**
	 * 业主已报批时间
	 */
	public void setOwnerReportedTime(Date ownerReportedTime) {
		this.ownerReportedTime = ownerReportedTime;
	}

	/**
	 * 业主核批金额
	 */
	public BigDecimal getOwnerApprovedMoney() {
		return ownerApprovedMoney;
	}

	/**
	 * 业主核批金额
	 */
	public void setOwnerApprovedMoney(BigDecimal ownerApprovedMoney) {
		this.ownerApprovedMoney = ownerApprovedMoney;
	}

	/**
	 * 业主核批时间
	 */
	public Date getOwnerApprovedTime() {
		return ownerApprovedTime;
	}

	/**
	 * 业主核批时间
	 */
	public void setOwnerApprovedTime(Date ownerApprovedTime) {
		this.ownerApprovedTime = ownerApprovedTime;
	}

	/**
	 * 审批金额（工程施工部门）
	 */
	public BigDecimal getApprovedMoney() {
		// A single figure outside the staged supervision and owner pairs, with no Date counterpart
		// in this class.
		return approvedMoney;
	}

	/**
	 * 审批金额（工程施工部门）
	 */
	public void setApprovedMoney(BigDecimal approvedMoney) {
		this.approvedMoney = approvedMoney;
	}

	/**
	 * 计价金额
	 */
	public BigDecimal getPricedMoney() {
		// pricedMoney, pricedActualMoney and pricedPartBenefit are three stored amounts; none is
		// derived from another here.
		return pricedMoney;
	}

	/**
	 * 计价金额
	 */
	public void setPricedMoney(BigDecimal pricedMoney) {
		this.pricedMoney = pricedMoney;
	}

	/**
	 * 计价而实际影响效益
	 */
	public BigDecimal getPricedActualMoney() {
		return pricedActualMoney;
	}

	/**
	 * 计价而实际影响效益
	 */
	public void setPricedActualMoney(BigDecimal pricedActualMoney) {
		this.pricedActualMoney = pricedActualMoney;
	}

	/**
	 * 已计价部分效益金额
	 */
	public BigDecimal getPricedPartBenefit() {
		return pricedPartBenefit;
	}

	/**
	 * 已计价部分效益金额
	 */
	public void setPricedPartBenefit(BigDecimal pricedPartBenefit) {
		this.pricedPartBenefit = pricedPartBenefit;
	}

	/**
	 * 备注
	 */
	public String getRemarks() {
		return remarks;
	}

	/**
	 * 备注
	 */
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	/**
	 * 果头id
	 */
	public String getTid() {
		// Held as a String, not a Long like mid, so it matches as text, e.g. "7" and "07" count as
		// different values.
		return tid;
	}

	/**
	 * 果头id
	 */
	public void setTid(String tid) {
		this.tid = tid;
	}

	/**
	 * 过程id
	 */
	public String getTpid() {
		// Also text and set independently of tid; changing one never touches the other.
		return tpid;
	}

	/**
	 * 过程id
	 */
	public void setTpid(String tpid) {
		this.tpid = tpid;
	}

	/**
	 * 至本月进度情况(页面输入)
	 */
	public String getToThismonthProgress() {
		// Free-text counterpart of reportToThismonthProgress, stored exactly as given.
		return toThismonthProgress;
	}

	/**
	 * 至本月进度情况(页面输入)
	 */
	public void setToThismonthProgress(String toThismonthProgress) {
		this.toThismonthProgress = toThismonthProgress;
	}

	/**
	 * 策划类别
	 */
	public String getPlanCategory() {
		return planCategory;
	}

	/**
	 * 策划类别
	 */
	public void setPlanCategory(String planCategory) {
		this.planCategory = planCategory;
	}

	/**
	 * 策划类型
	 */
	public String getPlanType() {
		return planType;
	}

	/**
	 * 策划类型
	 */
	public void setPlanType(String planType) {
		this.planType = planType;
	}

	/**
	 * 策划前收入
	 */
	public BigDecimal getIncomeBeforePlan() {
		return incomeBeforePlan;
	}

	/**
	 * 策划前收入
	 */
	public void setIncomeBeforePlan(BigDecimal incomeBeforePlan) {
		this.incomeBeforePlan = incomeBeforePlan;
	}

	/**
	 * 策划前成本
	 */
	public BigDecimal getCostBeforePlan() {
		return costBeforePlan;
	}

	/**
	 * 策划前成本
	 */
	public void setCostBeforePlan(BigDecimal costBeforePlan) {
		this.costBeforePlan = costBeforePlan;
	}

	/**
	 * 策划前效益
	 */
	public BigDecimal getBenefitBeforePlan() {
		// Stored value only: this class does not compute it as incomeBeforePlan minus
		// costBeforePlan, so with income 100 and cost 80 the field still holds whatever was last
		// set, not 20, until a caller writes it.
		return benefitBeforePlan;
	}

	/**
	 * 策划前效益
	 */
	public void setBenefitBeforePlan(BigDecimal benefitBeforePlan) {
		this.benefitBeforePlan = benefitBeforePlan;
	}

	/**
	 * 预计策划后收入
	 */
	public BigDecimal getEstimatedRevenueAfterPlan() {
		return estimatedRevenueAfterPlan;
	}

	/**
	 * 预计策划后收入
	 */
	public void setEstimatedRevenueAfterPlan(BigDecimal estimatedRevenueAfterPlan) {
		this.estimatedRevenueAfterPlan = estimatedRevenueAfterPlan;
	}

	/**
	 * 预计策划后成本
	 */
	public BigDecimal getEstimatedCostAfterPlan() {
		return estimatedCostAfterPlan;
	}

	/**
	 * 预计策划后成本
	 */
	public void setEstimatedCostAfterPlan(BigDecimal estimatedCostAfterPlan) {
		this.estimatedCostAfterPlan = estimatedCostAfterPlan;
	}

	/**
	 * 预计策划后效益
	 */
	public BigDecimal getEstimatedBenefitsAfterPlan() {
		// Likewise not derived from estimatedRevenueAfterPlan and estimatedCostAfterPlan; the
		// three are kept consistent only by the callers that set them.
		return estimatedBenefitsAfterPlan;
	}

	/**
	 * 预计策划后效益
	 */
	public void setEstimatedBenefitsAfterPlan(BigDecimal estimatedBenefitsAfterPlan) {
		this.estimatedBenefitsAfterPlan = estimatedBenefitsAfterPlan;
	}

	/**
	 * 策划预期实现效果
	 */
	public BigDecimal getPlanExpectAchieveResults() {
		// A number, not text, even though it describes an expected result.
		return planExpectAchieveResults;
	}

	/**
	 * 策划预期实现效果
	 */
	public void setPlanExpectAchieveResults(BigDecimal planExpectAchieveResults) {
		this.planExpectAchieveResults = planExpectAchieveResults;
	}

	/**
	 * 策划后收入(单独添加)
	 */
	public BigDecimal getRevenueAfterPlan() {
		return revenueAfterPlan;
	}

	/**
	 * 策划后收入(单独添加)
	 */
	public void setRevenueAfterPlan(BigDecimal revenueAfterPlan) {
		this.revenueAfterPlan = revenueAfterPlan;
	}

	/**
	 * 实际成本（单独添加）
	 */
	public BigDecimal getActualCost() {
		return actualCost;
	}

	/**
	 * 实际成本（单独添加）
	 */
	public void setActualCost(BigDecimal actualCost) {
		this.actualCost = actualCost;
	}

	/**
	 * 策划后效益（单独添加）
	 */
	public BigDecimal getBenefitAfterPlan() {
		// revenueAfterPlan, actualCost and this field are three independent stored amounts with no
		// arithmetic linking them here.
		return benefitAfterPlan;
	}

	/**
	 * 策划后效益（单独添加）
	 */
	public void setBenefitAfterPlan(BigDecimal benefitAfterPlan) {
		this.benefitAfterPlan = benefitAfterPlan;
	}

	/**
	 * 计入策划前实际影响
	 */
	public BigDecimal getIncludePlannedActualEffect() {
		// Null when never set; code that sums it with other amounts must handle null itself,
		// because BigDecimal.add throws a NullPointerException on a null argument.
		return includePlannedActualEffect;
	}

	/**
	 * 计入策划前实际影响
	 */
	public void setIncludePlannedActualEffect(BigDecimal includePlannedActualEffect) {
		this.includePlannedActualEffect = includePlannedActualEffect;
	}

	public Long getMid() {
		// Boxed Long, so this returns null for an instance built in code before mid is assigned,
		// and unboxing that null into a long throws.
		return mid;
	}

	public void setMid(Long mid) {
		this.mid = mid;
	}

	public Integer getSort() {
		// May be null as well, so ordering code that unboxes it must check it first.
		return sort;
	}

	public void setSort(Integer sort) {
		this.sort = sort;
	}
}
