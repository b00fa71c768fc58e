/*
 * Carries one removal bill tied to an exception bill by id and code, repeating the supplier and
 * disposal details and adding a remove type, a second end date and a removal description.
 * Accessors read and write fields directly with no checks. Two ids carry the framework's refer
 * marks, and both dates share one Jackson date format.
 */
package com.lorlalio.business.suppliercn15.vo;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

public class SupplierRemoveExceptionVO extends BaseVO {

	private static final long serialVersionUID = 1L;

	//移除单号
	private String billCode;
	//异常单据Id
	private Long exceptionBillId;
	//异常单据编码
	private String exceptionBillCode;
	//供应商
	private Long supplierId;
	/**
	 * supplierName and handlerName are set apart from supplierId and handlerId; nothing here keeps
	 * each pair in step.
	 */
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
	//处理类型
	private String disposeType;
	//处罚截止时间
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	private Date exceptionEndTime;
	//移除类型
	private String removeType;
	//移除截至时间
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	private Date extendExceptionEndTime;
	//经办人
	private String handlerName;
	private Long handlerId;
	//问题描述
	private String issueDescription;
	//移除描述
	private String removeExceptionDesc;
	//单据状态
	private Integer billState;

	public String getBillCode() {
		return billCode;
	}

	public void setBillCode(String billCode) {
		this.billCode = billCode;
	}

	/**
	 * exceptionBillId and exceptionBillCode are independent fields; nothing checks that they name
	 * the same bill.
	 */
	public Long getExceptionBillId() {
		return exceptionBillId;
	}

	public void setExceptionBillId(Long exceptionBillId) {
		this.exceptionBillId = exceptionBillId;
	}

	public String getExceptionBillCode() {
		return exceptionBillCode;
	}

	public void setExceptionBillCode(String exceptionBillCode) {
		this.exceptionBillCode = exceptionBillCode;
	}

	/**
	 * Uses the support-supplier refer code, matching SupplierExceptionVO's supplierId.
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
	 * Same support-defdoc refer code as in SupplierExceptionVO; the setter's deserial mark must
	 * stay with the getter's serial mark.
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
	 * disposeType is a plain String; DisposeTypeEnum.getNameByCode maps a known code to its label
	 * and returns any other value unchanged.
	 */
	public String getDisposeType() {
		return disposeType;
	}

	public void setDisposeType(String disposeType) {
		this.disposeType = disposeType;
	}

	/**
	 * Both dates here format as yyyy-MM-dd in GMT+8, dropping the time; an instant at 17:00 UTC
	 * shows as the next calendar day.
	 */
	public Date getExceptionEndTime() {
		return exceptionEndTime;
	}

	public void setExceptionEndTime(Date exceptionEndTime) {
		this.exceptionEndTime = exceptionEndTime;
	}

	/**
	 * removeType is a free String; this class defines no allowed values.
	 */
	public String getRemoveType() {
		return removeType;
	}

	public void setRemoveType(String removeType) {
		this.removeType = removeType;
	}

	/**
	 * Nothing here compares extendExceptionEndTime with exceptionEndTime, so either may be
	 * earlier, later or null.
	 */
	public Date getExtendExceptionEndTime() {
		return extendExceptionEndTime;
	}

	public void setExtendExceptionEndTime(Date extendExceptionEndTime) {
		this.extendExceptionEndTime = extendExceptionEndTime;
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

	public String getRemoveExceptionDesc() {
		return removeExceptionDesc;
	}

	public void setRemoveExceptionDesc(String removeExceptionDesc) {
		this.removeExceptionDesc = removeExceptionDesc;
	}

	/**
	 * billState is a nullable Integer; this class assigns no meaning to its values.
	 */
	public Integer getBillState() {
		return billState;
	}

	public void setBillState(Integer billState) {
		this.billState = billState;
	}

}
