/*
 * Carries one settlement entry as a plain bean: project and bill identity, a contract amount, four
 * year-month milestones, three users by name and id, an error message, an edition number, an
 * organisation id, and three review stages each kept as an amount, a Date and a Long. Accessors
 * only store and return values; the three stage amounts start at zero, everything else at null.
 * The four milestone Dates are formatted by Jackson as year-month in GMT+8, while the stage Dates
 * carry no format of their own.
 */
package com.lorlalio.business.pro.income.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.Date;

public class GeneralDetailVO extends BaseVO {

	/**
	 * Java serialization compares this value on read; changing it breaks loading of earlier
	 * serialized instances.
	 */
	private static final long serialVersionUID = 1L;

	//结算单据编号
	private String projectBillCode;

	//结算单据名称
	private String projectBillName;

	//结算单据id
	private Long projectBillId;

	//档案id
	private Long generalId;

	//备注
	private String memo;

	/**
	 * 项目id
	 */
	private Long projectId;

	/**
	 * 项目名称名称
	 */
	private String projrctName;


	/**
	 * 合同含税金额
	 */
	private BigDecimal contractTaxMny;


	/**
	 * 竣工时间
	 */
	@JsonFormat(pattern = "yyyy-MM", timezone = "GMT+8")
	private Date constructionTime;


	/**
	 * 结算时间
	 */
	@JsonFormat(pattern = "yyyy-MM", timezone = "GMT+8")
	private Date settlementTime;


	/**
	 * 一审时间
	 */
	@JsonFormat(pattern = "yyyy-MM", timezone = "GMT+8")
	private Date firstTime;


	/**
	 * 终审时间
	 */
	@JsonFormat(pattern = "yyyy-MM", timezone = "GMT+8")
	private Date finalTime;


	/**
	 * 项目经理
	 */
	private String projectUser;


	/**
	 * 项目经理id
	 */
	private Long projectUserId;


	/**
	 * 分管领导
	 */
	private String branchUser;


	/**
	 * 分管领导id
	 */
	private Long branchUserId;


	/**
	 * 监督人员
	 */
	private String supervisesUser;


	/**
	 * 监督人员id
	 */
	private Long supervisesUserId;


	/**
	 * 错误信息
	 */
	private String errorMessage;


	/**
	 * 版次
	 */
	private	Integer editon;


	/**
	 * 组织id
	 */
	private Long orgId;

	/**
	 * 上报变更含税结算金额
	 */
	private BigDecimal reportSettleTaxMny=new BigDecimal(0);

	/**
	 * 上报变更审定日期
	 */
	private Date reportSettleTaxData;

	/**
	 * 上报变更审定时间点
	 */
	private Long reportSettleTaxStopData;

	/**
	 * 一审含税金额
	 */
	private BigDecimal firstInstanceMny=new BigDecimal(0);

	/**
	 * 一审审定日期
	 */
	private Date firstInstanceDate;

	/**
	 * 一审审定时间点
	 */
	private Long firstInstanceStopDate;

	/**
	 * 终审含税金额
	 */
	private BigDecimal finalInstanceMny=new BigDecimal(0);

	/**
	 * 终审审定日期
	 */
	private Date finalInstanceDate;

	/**
	 * 终审审定时间点
	 */
	private Long finalInstanceStopDate;

	public String getProjectBillCode() {
		return projectBillCode;
	}

	public void setProjectBillCode(String projectBillCode) {
		this.projectBillCode = projectBillCode;
	}

	public Long getProjectBillId() {
		return projectBillId;
	}

	public void setProjectBillId(Long projectBillId) {
		this.projectBillId = projectBillId;
	}

	public String getProjectBillName() {
		return projectBillName;
	}

	public void setProjectBillName(String projectBillName) {
		this.projectBillName = projectBillName;
	}

	/**
	 * Returns zero, not null, unless a caller stored null, because the field starts as new
	 * BigDecimal(0).
	 */
	public BigDecimal getReportSettleTaxMny() {
		return reportSettleTaxMny;
	}

	/**
	 * Accepts null and overwrites the zero default, after which the getter returns null.
	 */
	public void setReportSettleTaxMny(BigDecimal reportSettleTaxMny) {
		this.reportSettleTaxMny = reportSettleTaxMny;
	}

	public Date getReportSettleTaxData() {
		return reportSettleTaxData;
	}

	public void setReportSettleTaxData(Date reportSettleTaxData) {
		this.reportSettleTaxData = reportSettleTaxData;
	}

	/**
	 * The matching point is a Long, separate from the Date above; this class never derives one
	 * from the other.
	 */
	public Long getReportSettleTaxStopData() {
		return reportSettleTaxStopData;
	}

	public void setReportSettleTaxStopData(Long reportSettleTaxStopData) {
		this.reportSettleTaxStopData = reportSettleTaxStopData;
	}

	/**
	 * Starts at zero with scale 0; equals would treat it as different from 0.00, so test for zero
	 * with compareTo or signum.
	 */
	public BigDecimal getFirstInstanceMny() {
		return firstInstanceMny;
	}

	public void setFirstInstanceMny(BigDecimal firstInstanceMny) {
		this.firstInstanceMny = firstInstanceMny;
	}

	public Date getFirstInstanceDate() {
		return firstInstanceDate;
	}

	public void setFirstInstanceDate(Date firstInstanceDate) {
		this.firstInstanceDate = firstInstanceDate;
	}

	public Long getFirstInstanceStopDate() {
		return firstInstanceStopDate;
	}

	public void setFirstInstanceStopDate(Long firstInstanceStopDate) {
		this.firstInstanceStopDate = firstInstanceStopDate;
	}

	public BigDecimal getFinalInstanceMny() {
		return finalInstanceMny;
	}

	public void setFinalInstanceMny(BigDecimal finalInstanceMny) {
		this.finalInstanceMny = finalInstanceMny;
	}

	public Date getFinalInstanceDate() {
		return finalInstanceDate;
	}

	public void setFinalInstanceDate(Date finalInstanceDate) {
		this.finalInstanceDate = finalInstanceDate;
	}

	public Long getFinalInstanceStopDate() {
		return finalInstanceStopDate;
	}

	public void setFinalInstanceStopDate(Long finalInstanceStopDate) {
		this.finalInstanceStopDate = finalInstanceStopDate;
	}

	/**
	 * Jackson and other bean tools derive the property name editon from this accessor pair, so
	 * renaming the methods changes the JSON key.
	 */
	public Integer getEditon() {
		return editon;
	}

	public void setEditon(Integer editon) {
		this.editon = editon;
	}

	public Long getOrgId() {
		return orgId;
	}

	public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}

	/**
	 * errorMessage is free text; nothing in this class sets it or reacts to it.
	 */
	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public Long getGeneralId() {
		return generalId;
	}

	public void setGeneralId(Long generalId) {
		this.generalId = generalId;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Long getProjectId() {
		return projectId;
	}

	public void setProjectId(Long projectId) {
		this.projectId = projectId;
	}

	/**
	 * The property name projrctName comes from these accessors; clients reading the JSON rely on
	 * that exact spelling.
	 */
	public String getProjrctName() {
		return projrctName;
	}

	public void setProjrctName(String projrctName) {
		this.projrctName = projrctName;
	}

	/**
	 * Unlike the three stage amounts, contractTaxMny has no default and is null until set.
	 */
	public BigDecimal getContractTaxMny() {
		return contractTaxMny;
	}

	public void setContractTaxMny(BigDecimal contractTaxMny) {
		this.contractTaxMny = contractTaxMny;
	}

	/**
	 * Serialized as year-month in GMT+8, so day and time are dropped, and an instant such as 20:00
	 * UTC on a month's last day, which is 04:00 of the next day in GMT+8, is written as the next
	 * month.
	 */
	public Date getConstructionTime() {
		return constructionTime;
	}

	/**
	 * Stores the caller's Date reference without copying, so later mutation of that object changes
	 * this field.
	 */
	public void setConstructionTime(Date constructionTime) {
		this.constructionTime = constructionTime;
	}

	public Date getSettlementTime() {
		return settlementTime;
	}

	/**
	 * When Jackson fills this from JSON, a year-month string becomes the first day of that month
	 * at midnight GMT+8, so any day or time held before a round trip is lost.
	 */
	public void setSettlementTime(Date settlementTime) {
		this.settlementTime = settlementTime;
	}

	public Date getFirstTime() {
		return firstTime;
	}

	public void setFirstTime(Date firstTime) {
		this.firstTime = firstTime;
	}

	public Date getFinalTime() {
		return finalTime;
	}

	public void setFinalTime(Date finalTime) {
		this.finalTime = finalTime;
	}

	public String getProjectUser() {
		return projectUser;
	}

	public void setProjectUser(String projectUser) {
		this.projectUser = projectUser;
	}

	public Long getProjectUserId() {
		return projectUserId;
	}

	public void setProjectUserId(Long projectUserId) {
		this.projectUserId = projectUserId;
	}

	public String getBranchUser() {
		return branchUser;
	}

	public void setBranchUser(String branchUser) {
		this.branchUser = branchUser;
	}

	public Long getBranchUserId() {
		return branchUserId;
	}

	public void setBranchUserId(Long branchUserId) {
		this.branchUserId = branchUserId;
	}

	public String getSupervisesUser() {
		return supervisesUser;
	}

	public void setSupervisesUser(String supervisesUser) {
		this.supervisesUser = supervisesUser;
	}

	public Long getSupervisesUserId() {
		return supervisesUserId;
	}

	public void setSupervisesUserId(Long supervisesUserId) {
		this.supervisesUserId = supervisesUserId;
	}
}
