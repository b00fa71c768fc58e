/*
 * Maps one row of the ejc_change_businessplan_planprojectdetail table to a MyBatis-Plus entity.
 * Each private field is bound to a column through @TableField and exposed through a getter and
 * setter that neither convert nor check values. Amounts are BigDecimal, dates are java.util.Date
 * and free text is String. The three identifier fields differ in type: mid is a Long, while tid
 * and tpid are Strings.
 */
package com.lorlalio.business.change.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * The table name goes verbatim into the SQL that MyBatis-Plus builds, so renaming the table means
 * changing this string too.
 */
@TableName("ejc_change_businessplan_planprojectdetail")
public class ChangePlanprojectdetailEntity extends BaseEntity {

	/**
	 * The serialization version is pinned at 1; changing it breaks reading previously serialized
	 * instances.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 表头id
	 */
	@TableField(value = "mid")
	private Long mid;

	/**
	 * 变更id
	 */
	@TableField(value = "tid")
	private String tid;

	/**
	 *  项目ID
	 */
	@TableField(value = "tpid")
	private String tpid;

	/**
	 * 序号
	 */
	@TableField(value = "sort")
	private Integer sort;

	/**
	 * 类别及名称
	 */
	@TableField(value = "category_and_name")
	private String categoryAndName;

	/**
	 * 发起原因
	 */
	@TableField(value = "initiate_reason")
	private String initiateReason;

	/**
	 * 发起日期
	 */
	@TableField(value = "initiate_date")
	private Date initiateDate;

	/**
	 * 估算成本
	 */
	@TableField(value = "cost_estimate")
	private BigDecimal costEstimate;

	/**
	 * 二次报价金额
	 */
	@TableField(value = "report_amount")
	private BigDecimal reportAmount;

	/**
	 * 定标金额
	 */
	@TableField(value = "target_amount")
	private BigDecimal targetAmount;

	/**
	 * 已完成金额
	 */
	@TableField(value = "complete_amount")
	private BigDecimal completeAmount;

	/**
	 * 预计利润
	 */
	@TableField(value = "estimate_profits")
	private BigDecimal estimateProfits;

	/**
	 * 预计完成时间
	 */
	@TableField(value = "proposed_complete_time")
	private Date proposedCompleteTime;

	/**
	 * 完成时间
	 */
	@TableField(value = "complete_time")
	private Date completeTime;

	/**
	 * 支撑材料
	 */
	@TableField(value = "supporting_details")
	private String supportingDetails;

	/**
	 * 报批至当期进度款
	 */
	@TableField(value = "report_to_thismonth_progress")
	private BigDecimal reportToThismonthProgress;

	/**
	 * 第一责任人
	 */
	@TableField(value = "first_responsible_person")
	private String firstResponsiblePerson;

	/**
	 * 主要责任人
	 */
	@TableField(value = "main_responsible_person")
	private String mainResponsiblePerson;

	/**
	 * 最新预计完成时间
	 */
	@TableField(value = "final_complete_time")
	private Date finalCompleteTime;

	/**
	 * 需要协调的问题/注意事项
	 */
	@TableField(value = "attention")
	private String attention;

	/**
	 *  计划类别
	 */
	@TableField(value = "plan_category")
	private String planCategory;

	/**
	 * 计划种类
	 */
	@TableField(value = "plan_type")
	private String planType;

	/**
	 * 计划内容
	 */
	@TableField(value = "plan_content")
	private String planContent;

	/**
	 * 计划完成情况
	 */
	@TableField(value = "plan_status")
	private String planStatus;

	/**
	 * 已采取措施
	 */
	@TableField(value = "taken_measures")
	private String takenMeasures;

	/**
	 * 负责人
	 */
	@TableField(value = "person_liable")
	private String personLiable;

	/**
	 * 计划实施时间
	 */
	@TableField(value = "proposed_implementation_time")
	private Date proposedImplementationTime;

	/**
	 * This getter returns a Long that is null when mid was never set. Compare it with equals
	 * rather than ==, because == on Long compares object identity outside the small cached range
	 * of -128 to 127.
	 */
	public Long getMid() {
		return mid;
	}

	public void setMid(Long mid) {
		this.mid = mid;
	}

	/**
	 * tid and tpid are kept as Strings even though mid is a Long, so code that matches them
	 * against numeric keys must convert them explicitly.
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
	 * Unlike the String sort fields in the sibling change entities, sort here is an Integer. A
	 * missing value is therefore null, and unboxing it to an int throws a NullPointerException.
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
	 * This getter returns the stored Date itself rather than a copy, so a caller that mutates it
	 * changes this entity's value too.
	 */
	public Date getInitiateDate() {
		return initiateDate;
	}

	public void setInitiateDate(Date initiateDate) {
		this.initiateDate = initiateDate;
	}

	/**
	 * costEstimate and the other amounts start as null and are stored without rounding, so they
	 * keep whatever scale the caller supplies.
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
	 * No calculation happens here: estimateProfits is whatever was set, and nothing in this class
	 * derives it from costEstimate, targetAmount or completeAmount.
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

	/**
	 * This value is stored as given, and nothing here keeps it consistent with completeAmount.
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
	 * finalCompleteTime is independent of proposedCompleteTime and completeTime; setting one never
	 * changes the others, so each must be set on its own.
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

	public String getPlanContent() {
		return planContent;
	}

	public void setPlanContent(String planContent) {
		this.planContent = planContent;
	}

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

	public Date getProposedImplementationTime() {
		return proposedImplementationTime;
	}

	/**
	 * Like the other Date setters, this one keeps the passed reference rather than copying it.
	 */
	public void setProposedImplementationTime(Date proposedImplementationTime) {
		this.proposedImplementationTime = proposedImplementationTime;
	}
}
