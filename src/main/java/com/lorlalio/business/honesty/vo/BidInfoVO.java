/*
 * Holds one bid-tracking record as a mutable bean over BaseVO. It carries a code, an enrollment, a
 * price, key dates and named managers, plus three parallel groups for the technical, budget and
 * business (商务) parts, each with a person id and name, a run of milestone dates and a
 * task-allocation text. Every accessor only reads or writes its own field, so nothing is derived,
 * validated or kept in step. Each Long id has a refer code on its getter (bid-enroll, idm-employee
 * or idm-org) and the matching deserial annotation on its setter, and Jackson formats each Date as
 * yyyy-MM-dd in GMT+8.
 */
package com.lorlalio.business.honesty.vo;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.Date;

public class BidInfoVO extends BaseVO {

	/**
	 * Set explicitly so Java serialization does not compute the version id from the class shape;
	 * adding or removing fields keeps id 1, so older serialized forms still read, with missing
	 * fields left at their defaults.
	 */
	private static final long serialVersionUID = 1L;
	//编号
	private String code;
	//标讯id
	private Long enrollId;
	//项目名称
	private String enrollName;
	//招标控制价
	private BigDecimal tenderControlPrice;
	//投标文件制作截止日
	@JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
	private Date bidDocMakingDate;
	//开标日期
	@JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
	private Date openingDate;
	//项目经理
	private String projectManager;
	//预算经理
	private String budgetManager;
	//技术总监
	private String technicalDirector;
	//资审资料上传截止日期
	@JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
	private Date qaUploadDate;
	//备注
	private String remark;
	//技术负责人
	private Long techPersonInChargeId;
	//技术组长
	private Long technicalId;
	//造价组长
	private Long budgetManagerId;
	//项目经理
	private Long projectManagerId;
	//技术负责人名字
	private String techPersonInCharge;
	//技术标初稿完成时间
	@JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
	private Date techDraftCompleteDate;
	//技术标办公室初审时间
	@JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
	private Date techInitialReviewDate;
	//技术标初审修改时间
	@JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
	private Date techInitialReviewModifyDate;
	//技术标终审时间
	@JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
	private Date techFinalReviewDate;
	//技术标终审修改时间
	@JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
	private Date techFinalRevisionDate;
	//技术标下达销售时间
	@JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
	private Date techSendSalesDate;
	//技术标上传日期
	@JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
	private Date techQaUploadDate;
	//技术标任务分配
	private String techTaskAllocation;
	//预算负责人id
	private Long budgetPersonInChargeId;
	//预算负责人名字
	private String budgetPersonInCharge;
	//预算清单初稿时间
	@JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
	private Date budgetListDraftDate;
	//预算自查时间
	@JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
	private Date budgetSelfCheckDate;
	//预算定标价时间
	@JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
	private Date budgetBidPriceFixDate;
	//预算下达销售时间
	@JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
	private Date budgetSendSalesDate;
	//预算任务分配
	private String budgetTaskAllocation;
	//商务负责人id
	private Long qualPersonInChargeId;
	//商务负责人名字
	private String qualPersonInCharge;
	//商务标初稿完成时间
	@JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
	private Date qualDraftCompleteDate;
	//商务标初审时间
	@JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
	private Date qualInitialReviewDate;
	//商务标终审时间
	@JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
	private Date qualFinalReviewDate;
	//商务标终审修改时间
	@JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
	private Date qualFinalRevisionDate;
	//商务标终审签字时间
	@JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
	private Date qualFinalSignDate;
	//商务标上传日期
	@JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
	private Date qualUploadDocDate;
	//商务标任务分配
	private String qualTaskAllocation;
	//所属组织
	private Long orgId;
	//所属组织名称
	private String orgName;
	//单据状态
	private Integer billState;

	/**
	 * No generation or format check happens here; the String that was set is returned as is, and
	 * null is allowed.
	 */
	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * The refer annotation binds this id to reference code bid-enroll and pairs with the deserial
	 * annotation on the setter; enrollName is a separate field, so setting only the id leaves the
	 * name as it was.
	 */
	@ReferSerialTransfer(referCode = "bid-enroll")
	public Long getEnrollId() {
		return enrollId;
	}

	@ReferDeserialTransfer
	public void setEnrollId(Long enrollId) {
		this.enrollId = enrollId;
	}

	public String getEnrollName() {
		return enrollName;
	}

	public void setEnrollName(String enrollName) {
		this.enrollName = enrollName;
	}

	/**
	 * The BigDecimal keeps the scale it was given, so 100 and 100.00 differ under equals but match
	 * under compareTo; use compareTo when checking prices.
	 */
	public BigDecimal getTenderControlPrice() {
		return tenderControlPrice;
	}

	public void setTenderControlPrice(BigDecimal tenderControlPrice) {
		this.tenderControlPrice = tenderControlPrice;
	}

	/**
	 * Jackson writes this date as yyyy-MM-dd in GMT+8 and drops the time of day; an instant at
	 * 20:00 UTC is already 04:00 the next morning in GMT+8, so it prints as the following calendar
	 * day.
	 */
	public Date getBidDocMakingDate() {
		return bidDocMakingDate;
	}

	public void setBidDocMakingDate(Date bidDocMakingDate) {
		this.bidDocMakingDate = bidDocMakingDate;
	}

	public Date getOpeningDate() {
		return openingDate;
	}

	/**
	 * A yyyy-MM-dd string read through Jackson becomes midnight GMT+8, which is 16:00 UTC on the
	 * previous day, so comparisons with dates built in another zone must allow for that eight-hour
	 * offset.
	 */
	public void setOpeningDate(Date openingDate) {
		this.openingDate = openingDate;
	}

	/**
	 * This name and projectManagerId are independent fields, as are budgetManager and
	 * budgetManagerId; no accessor copies one into the other, so a caller changing an id must set
	 * the matching name itself.
	 */
	public String getProjectManager() {
		return projectManager;
	}

	public void setProjectManager(String projectManager) {
		this.projectManager = projectManager;
	}

	public String getBudgetManager() {
		return budgetManager;
	}

	public void setBudgetManager(String budgetManager) {
		this.budgetManager = budgetManager;
	}

	public String getTechnicalDirector() {
		return technicalDirector;
	}

	public void setTechnicalDirector(String technicalDirector) {
		this.technicalDirector = technicalDirector;
	}

	/**
	 * qaUploadDate is a field of its own, separate from techQaUploadDate and qualUploadDocDate;
	 * updating one never touches the others.
	 */
	public Date getQaUploadDate() {
		return qaUploadDate;
	}

	public void setQaUploadDate(Date qaUploadDate) {
		this.qaUploadDate = qaUploadDate;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * One of six Long ids marked with reference code idm-employee; the name in techPersonInCharge
	 * is stored apart and is never filled from this id here.
	 */
	@ReferSerialTransfer(referCode = "idm-employee")
	public Long getTechPersonInChargeId() {
		return techPersonInChargeId;
	}

	@ReferDeserialTransfer
	public void setTechPersonInChargeId(Long techPersonInChargeId) {
		this.techPersonInChargeId = techPersonInChargeId;
	}

	/**
	 * technicalId is distinct from techPersonInChargeId although both use idm-employee, so the
	 * same employee may sit in both, and either may be null.
	 */
	@ReferSerialTransfer(referCode = "idm-employee")
	public Long getTechnicalId() {
		return technicalId;
	}

	@ReferDeserialTransfer
	public void setTechnicalId(Long technicalId) {
		this.technicalId = technicalId;
	}

	@ReferSerialTransfer(referCode = "idm-employee")
	public Long getBudgetManagerId() {
		return budgetManagerId;
	}

	@ReferDeserialTransfer
	public void setBudgetManagerId(Long budgetManagerId) {
		this.budgetManagerId = budgetManagerId;
	}

	@ReferSerialTransfer(referCode = "idm-employee")
	public Long getProjectManagerId() {
		return projectManagerId;
	}

	@ReferDeserialTransfer
	public void setProjectManagerId(Long projectManagerId) {
		this.projectManagerId = projectManagerId;
	}

	public String getTechPersonInCharge() {
		return techPersonInCharge;
	}

	public void setTechPersonInCharge(String techPersonInCharge) {
		this.techPersonInCharge = techPersonInCharge;
	}

	/**
	 * The seven tech dates are set one by one with no ordering check, so a review date earlier
	 * than the draft date, or any null, passes through unchanged.
	 */
	public Date getTechDraftCompleteDate() {
		return techDraftCompleteDate;
	}

	public void setTechDraftCompleteDate(Date techDraftCompleteDate) {
		this.techDraftCompleteDate = techDraftCompleteDate;
	}

	public Date getTechInitialReviewDate() {
		return techInitialReviewDate;
	}

	public void setTechInitialReviewDate(Date techInitialReviewDate) {
		this.techInitialReviewDate = techInitialReviewDate;
	}

	public Date getTechInitialReviewModifyDate() {
		return techInitialReviewModifyDate;
	}

	public void setTechInitialReviewModifyDate(Date techInitialReviewModifyDate) {
		this.techInitialReviewModifyDate = techInitialReviewModifyDate;
	}

	public Date getTechFinalReviewDate() {
		return techFinalReviewDate;
	}

	public void setTechFinalReviewDate(Date techFinalReviewDate) {
		this.techFinalReviewDate = techFinalReviewDate;
	}

	public Date getTechFinalRevisionDate() {
		return techFinalRevisionDate;
	}

	public void setTechFinalRevisionDate(Date techFinalRevisionDate) {
		this.techFinalRevisionDate = techFinalRevisionDate;
	}

	public Date getTechSendSalesDate() {
		return techSendSalesDate;
	}

	public void setTechSendSalesDate(Date techSendSalesDate) {
		this.techSendSalesDate = techSendSalesDate;
	}

	public Date getTechQaUploadDate() {
		return techQaUploadDate;
	}

	public void setTechQaUploadDate(Date techQaUploadDate) {
		this.techQaUploadDate = techQaUploadDate;
	}

	/**
	 * Free text; no list or id structure is parsed from it in this class.
	 */
	public String getTechTaskAllocation() {
		return techTaskAllocation;
	}

	public void setTechTaskAllocation(String techTaskAllocation) {
		this.techTaskAllocation = techTaskAllocation;
	}

	/**
	 * Separate from budgetManagerId though both carry idm-employee; budgetPersonInCharge holds the
	 * name and is not derived from this id.
	 */
	@ReferSerialTransfer(referCode = "idm-employee")
	public Long getBudgetPersonInChargeId() {
		return budgetPersonInChargeId;
	}

	@ReferDeserialTransfer
	public void setBudgetPersonInChargeId(Long budgetPersonInChargeId) {
		this.budgetPersonInChargeId = budgetPersonInChargeId;
	}

	public String getBudgetPersonInCharge() {
		return budgetPersonInCharge;
	}

	public void setBudgetPersonInCharge(String budgetPersonInCharge) {
		this.budgetPersonInCharge = budgetPersonInCharge;
	}

	/**
	 * As with the tech dates, the four budget dates are not checked against each other or against
	 * openingDate.
	 */
	public Date getBudgetListDraftDate() {
		return budgetListDraftDate;
	}

	public void setBudgetListDraftDate(Date budgetListDraftDate) {
		this.budgetListDraftDate = budgetListDraftDate;
	}

	public Date getBudgetSelfCheckDate() {
		return budgetSelfCheckDate;
	}

	public void setBudgetSelfCheckDate(Date budgetSelfCheckDate) {
		this.budgetSelfCheckDate = budgetSelfCheckDate;
	}

	public Date getBudgetBidPriceFixDate() {
		return budgetBidPriceFixDate;
	}

	public void setBudgetBidPriceFixDate(Date budgetBidPriceFixDate) {
		this.budgetBidPriceFixDate = budgetBidPriceFixDate;
	}

	public Date getBudgetSendSalesDate() {
		return budgetSendSalesDate;
	}

	public void setBudgetSendSalesDate(Date budgetSendSalesDate) {
		this.budgetSendSalesDate = budgetSendSalesDate;
	}

	public String getBudgetTaskAllocation() {
		return budgetTaskAllocation;
	}

	public void setBudgetTaskAllocation(String budgetTaskAllocation) {
		this.budgetTaskAllocation = budgetTaskAllocation;
	}

	/**
	 * Marked idm-employee like the other person ids; qualPersonInCharge keeps the name apart.
	 */
	@ReferSerialTransfer(referCode = "idm-employee")
	public Long getQualPersonInChargeId() {
		return qualPersonInChargeId;
	}

	@ReferDeserialTransfer
	public void setQualPersonInChargeId(Long qualPersonInChargeId) {
		this.qualPersonInChargeId = qualPersonInChargeId;
	}

	public String getQualPersonInCharge() {
		return qualPersonInCharge;
	}

	public void setQualPersonInCharge(String qualPersonInCharge) {
		this.qualPersonInCharge = qualPersonInCharge;
	}

	/**
	 * The six qual dates share the yyyy-MM-dd GMT+8 format and have no ordering rule; a sign date
	 * before the final review is stored as given.
	 */
	public Date getQualDraftCompleteDate() {
		return qualDraftCompleteDate;
	}

	public void setQualDraftCompleteDate(Date qualDraftCompleteDate) {
		this.qualDraftCompleteDate = qualDraftCompleteDate;
	}

	public Date getQualInitialReviewDate() {
		return qualInitialReviewDate;
	}

	public void setQualInitialReviewDate(Date qualInitialReviewDate) {
		this.qualInitialReviewDate = qualInitialReviewDate;
	}

	public Date getQualFinalReviewDate() {
		return qualFinalReviewDate;
	}

	public void setQualFinalReviewDate(Date qualFinalReviewDate) {
		this.qualFinalReviewDate = qualFinalReviewDate;
	}

	public Date getQualFinalRevisionDate() {
		return qualFinalRevisionDate;
	}

	public void setQualFinalRevisionDate(Date qualFinalRevisionDate) {
		this.qualFinalRevisionDate = qualFinalRevisionDate;
	}

	public Date getQualFinalSignDate() {
		return qualFinalSignDate;
	}

	public void setQualFinalSignDate(Date qualFinalSignDate) {
		this.qualFinalSignDate = qualFinalSignDate;
	}

	public Date getQualUploadDocDate() {
		return qualUploadDocDate;
	}

	public void setQualUploadDocDate(Date qualUploadDocDate) {
		this.qualUploadDocDate = qualUploadDocDate;
	}

	public String getQualTaskAllocation() {
		return qualTaskAllocation;
	}

	public void setQualTaskAllocation(String qualTaskAllocation) {
		this.qualTaskAllocation = qualTaskAllocation;
	}

	/**
	 * Marked with reference code idm-org rather than idm-employee; orgName is a separate String
	 * that this class does not fill from the id.
	 */
	@ReferSerialTransfer(referCode = "idm-org")
	public Long getOrgId() {
		return orgId;
	}

	@ReferDeserialTransfer
	public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	/**
	 * The values of this Integer are not defined in this class; it may be null, and unboxing a
	 * null into an int comparison throws NullPointerException, so check for null first.
	 */
	public Integer getBillState() {
		return billState;
	}

	public void setBillState(Integer billState) {
		this.billState = billState;
	}
}
