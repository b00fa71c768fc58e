/*
 * Maps each row of the planprojectdetail table to a MyBatis-Plus bean with text, Integer,
 * BigDecimal and Date fields bound to columns by @TableField. The getters and setters store values
 * exactly as given. No amount or date is computed or checked here, so relations such as profit
 * against cost, or finish dates against planned ones, hold only if callers write them that way.
 */
package com.lorlalio.business.record.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

@TableName("ejc_record_businessplan_planprojectdetail")
public class RecordPlanprojectdetailEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;
	
	/**
     * 主表的id
     */
	@TableField(value="mid")
	private Long mid;
	
	/**
     * 计划分类
     */
	@TableField(value="tid")
	private String tid;
	
	/**
     * 项目分类
     */
	@TableField(value="tpid")
	private String tpid;
	
	/**
     * 序号
     */
	@TableField(value="sort")
	private Integer sort;
	
	/**
     * 类别及项目名称
     */
	@TableField(value="category_and_name")
	private String categoryAndName;
	
	/**
     * 立项原因
     */
	@TableField(value="initiate_reason")
	private String initiateReason;
	
	/**
     * 立项时间
     */
	@TableField(value="initiate_date")
	private Date initiateDate;
	
	/**
     * 成本估算
     */
	@TableField(value="cost_estimate")
	private BigDecimal costEstimate;
	
	/**
     * 申报额
     */
	@TableField(value="report_amount")
	private BigDecimal reportAmount;
	
	/**
     * 目标额
     */
	@TableField(value="target_amount")
	private BigDecimal targetAmount;
	
	/**
     * 完成额
     */
	@TableField(value="complete_amount")
	private BigDecimal completeAmount;
	
	/**
     * 估算利润
     */
	@TableField(value="estimate_profits")
	private BigDecimal estimateProfits;
	
	/**
     * 拟完工时间
     */
	@TableField(value="proposed_complete_time")
	private Date proposedCompleteTime;
	
	/**
     * 完工时间
     */
	@TableField(value="complete_time")
	private Date completeTime;
	
	/**
     * 支撑资料
     */
	@TableField(value="supporting_details")
	private String supportingDetails;
	
	/**
     * 申报量完成进度本月
     */
	@TableField(value="report_to_thismonth_progress")
	private BigDecimal reportToThismonthProgress;
	
	/**
     * 第一责任人
     */
	@TableField(value="first_responsible_person")
	private String firstResponsiblePerson;
	
	/**
     * 主要责任人
     */
	@TableField(value="main_responsible_person")
	private String mainResponsiblePerson;
	
	/**
     * 最终完工时间
     */
	@TableField(value="final_complete_time")
	private Date finalCompleteTime;
	
	/**
     * 注意事项
     */
	@TableField(value="attention")
	private String attention;
	

	public Long getMid() {
		return mid;
	}
	
	public void setMid(Long mid) {
		this.mid = mid;
	}
	/**
	 * tid and tpid are plain strings stored as given; this class neither parses them nor checks
	 * them against any list.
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
	 * Unlike the other two detail entities, sort is an Integer here, so ordering is numeric (2
	 * before 10), and it can be null when nothing was set.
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
	/**
	 * costEstimate, reportAmount, targetAmount and completeAmount are independent BigDecimal
	 * columns; nothing here keeps completeAmount within targetAmount or requires any of them to be
	 * non-negative.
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
	 * estimateProfits is stored as given, not derived: with a cost estimate of 80 and a target of
	 * 100 it holds whatever the caller set rather than 20, unless that caller computes it.
	 */
	public BigDecimal getEstimateProfits() {
		return estimateProfits;
	}
	
	public void setEstimateProfits(BigDecimal estimateProfits) {
		this.estimateProfits = estimateProfits;
	}
	/**
	 * proposedCompleteTime, completeTime and finalCompleteTime are three separate Date columns
	 * with no order enforced between them, and each getter returns the held Date itself, so
	 * mutating it alters the entity.
	 */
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
	 * reportToThismonthProgress has no range check, so nothing here fixes whether it holds a
	 * fraction or a percentage.
	 */
	public BigDecimal getReportToThismonthProgress() {
		return reportToThismonthProgress;
	}
	
	public void setReportToThismonthProgress(BigDecimal reportToThismonthProgress) {
		this.reportToThismonthProgress = reportToThismonthProgress;
	}
	/**
	 * The two responsible-person fields hold free text; no lookup or format check is done on them
	 * here.
	 */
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
	/**
	 * attention is free text stored as given, and like the other String fields it may be null or
	 * empty.
	 */
	public String getAttention() {
		return attention;
	}
	
	public void setAttention(String attention) {
		this.attention = attention;
	}
	
}
