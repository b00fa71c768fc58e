/*
 * Holds one row of business-planning effect detail data as a mutable bean: private fields, public
 * getters and setters, and no computation, validation or conversion between fields. Rows nest into
 * a tree through the children list, which holds further instances of this same class. Every Date
 * field carries a Jackson format that reads and writes it as a "yyyy-MM-dd" string in GMT+8. Each
 * Date sits beside a separate String display field that nothing here fills from it, so callers
 * must set both. Amounts are nullable BigDecimal fields with no defaults.
 */
package com.lorlalio.business.busniessplan.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BusinessplanningeffectdetailVO extends BaseVO {

	/**
	 * The fixed serialVersionUID matters only under Java serialization. Keeping it at 1 lets
	 * streams written before new fields were added still be read, with the new fields left at
	 * their defaults; changing it makes older streams unreadable.
	 */
	private static final long serialVersionUID = 1L;

	private Long mid;

	private String tid;

	private String tpid;

	/**
	 * sort and sortNum are two independent Integer fields. Nothing here keeps them in step or
	 * derives one from the other, and either may be null, so a comparator over them must handle
	 * null rather than unboxing.
	 */
	private Integer sort;

	private Integer sortNum;

	private String categoryAndName;

	private String initiateReason;

	/**
	 * Because the timezone is GMT+8, an instant at 20:00 UTC is written as the next calendar day.
	 * A parsed "yyyy-MM-dd" string becomes midnight GMT+8, which is 16:00 UTC of the previous day,
	 * so code comparing these Dates in UTC sees that shift.
	 */
	@JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd", timezone = "GMT+8")
	private Date initiateDate;

	/**
	 * lxDateShow is the String companion to initiateDate, although its name does not follow the
	 * Show pattern of the other pairs. It is not updated when initiateDate changes, and it is not
	 * formatted by Jackson the way the Date is.
	 */
	private String lxDateShow;

	/**
	 * Amount fields start as null. Compare them with compareTo rather than equals, because equals
	 * also compares scale: 1.0 and 1.00 are unequal under equals, but compareTo returns 0.
	 */
	private BigDecimal costEstimate;

	private BigDecimal reportAmount;

	private BigDecimal targetAmount;

	private BigDecimal completeAmount;

	private BigDecimal estimateProfits;

	@JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd", timezone = "GMT+8")
	private Date proposedCompleteTime;

	private String proposedCompleteTimeShow;

	@JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd", timezone = "GMT+8")
	private Date completeTime;

	private String completeTimeShow;

	private String supportingDetails;

	/**
	 * reportToThismonthProgress is numeric while toThismonthProgress is a String. Nothing converts
	 * between them, so the two can disagree or one can be null while the other is set.
	 */
	private BigDecimal reportToThismonthProgress;

	private String toThismonthProgress;

	private String firstResponsiblePerson;

	private String mainResponsiblePerson;

	/**
	 * finalCompleteTime, completeTime and proposedCompleteTime are three independent Dates. No
	 * order among them is checked here, so a final time earlier than the proposed one is accepted
	 * as given.
	 */
	@JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd", timezone = "GMT+8")
	private Date finalCompleteTime;

	private String finalCompleteTimeShow;

	private String attention;

	/**
	 * The supervision group and the owner group each repeat the same money, Date and Show-string
	 * triple for the not-reported, reported and approved stages. Adding a stage means adding all
	 * three fields, their accessors and the same JsonFormat on the new Date, or it will serialize
	 * differently from its siblings.
	 */
	private BigDecimal supervisionNotReportedMoney;

	@JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd", timezone = "GMT+8")
	private Date supervisionNotReportedTime;

	private String supervisionNotReportedTimeShow;

	private BigDecimal supervisionReportedMoney;

	@JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd", timezone = "GMT+8")
	private Date supervisionReportedTime;

	private String supervisionReportedTimeShow;

	private BigDecimal supervisionApprovedMoney;

	@JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd", timezone = "GMT+8")
	private Date supervisionApprovedTime;

	private String supervisionApprovedTimeShow;

	private BigDecimal ownerNotReportedMoney;

	@JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd", timezone = "GMT+8")
	private Date ownerNotReportedTime;

	private String ownerNotReportedTimeShow;

	private BigDecimal ownerReportedMoney;

	@JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd", timezone = "GMT+8")
	private Date ownerReportedTime;

	private String ownerReportedTimeShow;

	private BigDecimal ownerApprovedMoney;

	@JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd", timezone = "GMT+8")
	private Date ownerApprovedTime;

	private String ownerApprovedTimeShow;

	/**
	 * approvedMoney stands apart from supervisionApprovedMoney and ownerApprovedMoney. No code
	 * here sums, picks or copies either of them into it.
	 */
	private BigDecimal approvedMoney;

	private BigDecimal pricedMoney;

	private BigDecimal pricedActualMoney;

	private BigDecimal pricedPartBenefit;

	private String remarks;

	private String shadowId;

	/**
	 * planCategory, planType and planStatus are free Strings. No set of allowed values is enforced
	 * here, so matching on them must allow for null and unexpected text.
	 */
	private String planCategory;

	private String planType;

	/**
	 * The before-plan, estimated-after-plan and actual-after-plan figures are stored exactly as
	 * given. No benefit field is derived here from the income and cost fields, so a benefit value
	 * can be null or out of step while income and cost are set.
	 */
	private BigDecimal incomeBeforePlan;

	private BigDecimal costBeforePlan;

	private BigDecimal benefitBeforePlan;

	private BigDecimal estimatedRevenueAfterPlan;

	private BigDecimal estimatedCostAfterPlan;

	private BigDecimal estimatedBenefitsAfterPlan;

	private BigDecimal planExpectAchieveResults;

	private BigDecimal revenueAfterPlan;

	private BigDecimal actualCost;

	private BigDecimal benefitAfterPlan;

	private BigDecimal includePlannedActualEffect;

	private String planStatus;

	public Integer getSortNum() {
		return sortNum;
	}

	public void setSortNum(Integer sortNum) {
		this.sortNum = sortNum;
	}

	public String getPlanStatus() {
		return planStatus;
	}

	public void setPlanStatus(String planStatus) {
		this.planStatus = planStatus;
	}

	public String getShadowId() {
		return shadowId;
	}

	public void setShadowId(String shadowId) {
		this.shadowId = shadowId;
	}

	/**
	 * errorMsg is declared among the accessors rather than with the other fields; field order has
	 * no effect in Java. It starts null and changes only through setErrorMsg.
	 */
	private String errorMsg;

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	/**
	 * children starts as an empty ArrayList, so getChildren on a new object never returns null.
	 * After setChildren(null), a later getChildren().add throws NullPointerException.
	 */
	private List<BusinessplanningeffectdetailVO> children = new ArrayList<>();

	/**
	 * Returns the live list, not a copy, so adding to it changes this row's subtree directly. Any
	 * recursive walk over children will not end if a row is inserted into its own subtree.
	 */
	public List<BusinessplanningeffectdetailVO> getChildren() {
		return children;
	}

	/**
	 * Stores the given reference as is. The caller and this row then share one list, and later
	 * changes made through either are seen by both.
	 */
	public void setChildren(List<BusinessplanningeffectdetailVO> children) {
		this.children = children;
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
	 * Date is mutable, and this returns the stored reference. Calling setTime on the result
	 * changes this object's initiateDate, along with anything else holding the same Date.
	 */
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

	public BigDecimal getReportToThismonthProgress() {
		return reportToThismonthProgress;
	}

	public void setReportToThismonthProgress(BigDecimal reportToThismonthProgress) {
		this.reportToThismonthProgress = reportToThismonthProgress;
	}

	public String getToThismonthProgress() {
		return toThismonthProgress;
	}

	public void setToThismonthProgress(String toThismonthProgress) {
		this.toThismonthProgress = toThismonthProgress;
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
}
