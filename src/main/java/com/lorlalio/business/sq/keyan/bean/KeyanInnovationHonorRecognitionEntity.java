/*
 * Maps a row of table ejc_keyan_innovation_honor_recognition for MyBatis-Plus. It pairs the bill
 * state and code and a unit id and name with an honor's name, proof document type, certificate
 * number, issuing unit and two dates. Each @TableField names its column explicitly, and every
 * accessor only reads or writes its field.
 */
package com.lorlalio.business.sq.keyan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * 创新荣誉认定
 *
 */
@TableName("ejc_keyan_innovation_honor_recognition")
public class KeyanInnovationHonorRecognitionEntity extends BaseEntity {
	private static final long serialVersionUID = 1L;
	@TableField(value="bill_state")
	private Integer billState;
	@TableField(value="bill_code")
	private String billCode;

	/**
	 * unitId and unitName are stored side by side with no link enforced here, so they must be
	 * updated together.
	 */
	@TableField(value="unit_id")
	private Long unitId;
	@TableField(value="unit_name")
	private String unitName;

	@TableField(value="honorary_name")
	private String honoraryName;


	@TableField(value="proof_document_type")
	private String proofDocumentType;

	/**
	 * Certificate numbers are held as text, so leading zeros and letters survive and no numeric
	 * format is imposed here.
	 */
	@TableField(value="certificate_no")
	private String certificateNo;

	@TableField(value="issue_unit")
	private String issueUnit;

	/**
	 * issueDate and periodValidity are independent Date columns. This class does not check that
	 * the validity date falls after the issue date, and both accessors share the caller's Date
	 * instance rather than copying it.
	 */
	@TableField(value="issue_date")
	private Date issueDate;

	@TableField(value="period_validity")
	private Date periodValidity;
	@TableField(value="remarks")
	private String remarks;
	public String getBillCode() {
		return billCode;
	}

	public void setBillCode(String billCode) {
		this.billCode = billCode;
	}

	public Integer getBillState() {
		return billState;
	}

	public void setBillState(Integer billState) {
		this.billState = billState;
	}

	public Long getUnitId() {
		return unitId;
	}

	public void setUnitId(Long unitId) {
		this.unitId = unitId;
	}

	public String getUnitName() {
		return unitName;
	}

	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}

	public String getHonoraryName() {
		return honoraryName;
	}

	public void setHonoraryName(String honoraryName) {
		this.honoraryName = honoraryName;
	}

	public String getProofDocumentType() {
		return proofDocumentType;
	}

	public void setProofDocumentType(String proofDocumentType) {
		this.proofDocumentType = proofDocumentType;
	}

	public String getCertificateNo() {
		return certificateNo;
	}

	public void setCertificateNo(String certificateNo) {
		this.certificateNo = certificateNo;
	}

	public String getIssueUnit() {
		return issueUnit;
	}

	public void setIssueUnit(String issueUnit) {
		this.issueUnit = issueUnit;
	}

	public Date getIssueDate() {
		return issueDate;
	}

	public void setIssueDate(Date issueDate) {
		this.issueDate = issueDate;
	}

	public Date getPeriodValidity() {
		return periodValidity;
	}

	public void setPeriodValidity(Date periodValidity) {
		this.periodValidity = periodValidity;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
}
