/*
 * Carries one supplier exception bill: the organization and supplier it concerns, supplier
 * details, the disposal applied, its penalty values and end date, the handler, and the bill state.
 * Accessors read and write fields directly with no checks or derived values. Three ids carry the
 * framework's refer marks, each with its own refer code, and only exceptionEndTime has a Jackson
 * date format.
 */
package com.lorlalio.business.suppliercn15.vo;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.Date;

public class SupplierExceptionVO extends BaseVO {

	private static final long serialVersionUID = 1L;

	//所属组织
	private Long orgId;
	/**
	 * orgName, supplierName and handlerName sit apart from their ids; nothing here fills them from
	 * the ids or keeps each pair in step.
	 */
	private String orgName;
	//业务单号
	private String billCode;
	//供应商
	private Long supplierId;
	private String supplierName;
	//统一社会信用代码
	private String socialCreditCode;
	//供应商类别
	private String supplierCategory;
	//供应商等级
	private String supplierGrade;
	//法人代表
	private String legalPerson;
	//注册资本
	private String registeredCapital;
	//处理依据
	private Long disposeReason;
	//是否入库合作
	private Boolean inStore;
	//服务类别
	private String serviceCategory;
	//处理类型
	private String disposeType;
	//扣分值
	private BigDecimal deductionScore;
	//处罚期
	private Integer penaltyPeriod;
	//处罚截止时间
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	private Date exceptionEndTime;
	//经办人
	private String handlerName;
	private Long handlerId;
	//问题描述
	private String issueDescription;
	//单据状态
	private Integer billState;
	//风险级别
	private String riskLevel;

	/**
	 * The getter's idm-org serial mark pairs with the setter's deserial mark; keep both when
	 * renaming or retyping orgId.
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

	public String getBillCode() {
		return billCode;
	}

	public void setBillCode(String billCode) {
		this.billCode = billCode;
	}

	/**
	 * Uses the support-supplier refer code, the same one SupplierRemoveExceptionVO puts on its
	 * supplierId.
	 */
	@ReferSerialTransfer(referCode = "support-supplier")
	public Long getSupplierId() {
		return supplierId;
	}

	@ReferDeserialTransfer
	public void setSupplierId(Long supplierId) {
		this.supplierId = supplierId;
	}

	public String getSupplierName() {
		return supplierName;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}

	public String getSocialCreditCode() {
		return socialCreditCode;
	}

	public void setSocialCreditCode(String socialCreditCode) {
		this.socialCreditCode = socialCreditCode;
	}

	public String getSupplierCategory() {
		return supplierCategory;
	}

	public void setSupplierCategory(String supplierCategory) {
		this.supplierCategory = supplierCategory;
	}

	public String getSupplierGrade() {
		return supplierGrade;
	}

	public void setSupplierGrade(String supplierGrade) {
		this.supplierGrade = supplierGrade;
	}

	public String getLegalPerson() {
		return legalPerson;
	}

	public void setLegalPerson(String legalPerson) {
		this.legalPerson = legalPerson;
	}

	public String getRegisteredCapital() {
		return registeredCapital;
	}

	public void setRegisteredCapital(String registeredCapital) {
		this.registeredCapital = registeredCapital;
	}

	/**
	 * A plain String; if it holds a DisposeTypeEnum code such as pauseTrans, getNameByCode turns
	 * it into that constant's label, and any other value comes back unchanged.
	 */
	public String getDisposeType() {
		return disposeType;
	}

	public void setDisposeType(String disposeType) {
		this.disposeType = disposeType;
	}

	/**
	 * BigDecimal keeps the score exact: 0.1 plus 0.2 stays 0.3, unlike with double.
	 */
	public BigDecimal getDeductionScore() {
		return deductionScore;
	}

	public void setDeductionScore(BigDecimal deductionScore) {
		this.deductionScore = deductionScore;
	}

	/**
	 * Nothing here derives exceptionEndTime from penaltyPeriod; both are set on their own.
	 */
	public Integer getPenaltyPeriod() {
		return penaltyPeriod;
	}

	public void setPenaltyPeriod(Integer penaltyPeriod) {
		this.penaltyPeriod = penaltyPeriod;
	}

	public String getHandlerName() {
		return handlerName;
	}

	public void setHandlerName(String handlerName) {
		this.handlerName = handlerName;
	}

	public Long getHandlerId() {
		return handlerId;
	}

	public void setHandlerId(Long handlerId) {
		this.handlerId = handlerId;
	}

	public String getIssueDescription() {
		return issueDescription;
	}

	public void setIssueDescription(String issueDescription) {
		this.issueDescription = issueDescription;
	}

	public Integer getBillState() {
		return billState;
	}

	public void setBillState(Integer billState) {
		this.billState = billState;
	}

	public String getRiskLevel() {
		return riskLevel;
	}

	public void setRiskLevel(String riskLevel) {
		this.riskLevel = riskLevel;
	}

	/**
	 * disposeReason is a Long id under the support-defdoc refer code, paired the same way as the
	 * other referred ids.
	 */
	@ReferSerialTransfer(referCode = "support-defdoc")
	public Long getDisposeReason() {
		return disposeReason;
	}

	@ReferDeserialTransfer
	public void setDisposeReason(Long disposeReason) {
		this.disposeReason = disposeReason;
	}

	/**
	 * Jackson formats it as yyyy-MM-dd in GMT+8, so the time of day is dropped on output and an
	 * instant at 17:00 UTC shows as the next calendar day.
	 */
	public Date getExceptionEndTime() {
		return exceptionEndTime;
	}

	public void setExceptionEndTime(Date exceptionEndTime) {
		this.exceptionEndTime = exceptionEndTime;
	}

	/**
	 * A nullable Boolean; unboxing a null inStore throws NullPointerException.
	 */
	public Boolean getInStore() {
		return inStore;
	}

	public void setInStore(Boolean inStore) {
		this.inStore = inStore;
	}

	public String getServiceCategory() {
		return serviceCategory;
	}

	public void setServiceCategory(String serviceCategory) {
		this.serviceCategory = serviceCategory;
	}
}
