/*
 * Carries the fields of one claim record as a plain bean: codes, a title and type, a source type,
 * the recording employee's id and name, an approval state, a memo, and the id of the claim it
 * belongs to. Accessors only store and return values, with no validation or defaults, so every
 * field reads null until set.
 */
package com.lorlalio.business.pro.income.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;

public class ClaimDetailVO extends BaseVO {

	/**
	 * Fixed at 1L; Java serialization compares it on read, so changing it breaks loading of
	 * earlier serialized instances.
	 */
	private static final long serialVersionUID = 1L;

	// 证据编码
	private String billCode;

	// 发生日期
	private Date happenRecordDate;

	// 单据编码
	private String billRecordCode;

	// 索赔类型
	private String claimRecordTitle;

	// 索赔证据
	private String claimRecordType;

	// 来源类型
	private Integer sourceRecordType;

	// 录单人id
	private Long employeeRecordId;

	// 录单人
	private String employeeRecordName;

	//审批状态
	private Integer billState;

	// 描述
	private String memo;

	private Long mid;

	//索赔单id
	private Long claimRecordId;

	/**
	 * billState is a boxed Integer and may be null; compare with equals rather than ==.
	 */
	public Integer getBillState() {
		return billState;
	}

	public void setBillState(Integer billState) {
		this.billState = billState;
	}

	public Integer getSourceRecordType() {
		return sourceRecordType;
	}

	public void setSourceRecordType(Integer sourceRecordType) {
		this.sourceRecordType = sourceRecordType;
	}

	public Long getClaimRecordId() {
		return claimRecordId;
	}

	public void setClaimRecordId( Long claimRecordId ) {
		this.claimRecordId = claimRecordId;
	}

	public String getBillCode() {
		return billCode;
	}

	public void setBillCode(String billCode) {
		this.billCode = billCode;
	}

	/**
	 * Returns the stored Date itself, so a caller that mutates it changes this object's value.
	 */
	public Date getHappenRecordDate() {
		return happenRecordDate;
	}

	/**
	 * Keeps the caller's Date reference without copying; later changes to that Date show through
	 * here.
	 */
	public void setHappenRecordDate(Date happenRecordDate) {
		this.happenRecordDate = happenRecordDate;
	}

	public String getBillRecordCode() {
		return billRecordCode;
	}

	public void setBillRecordCode(String billRecordCode) {
		this.billRecordCode = billRecordCode;
	}

	public String getClaimRecordTitle() {
		return claimRecordTitle;
	}

	public void setClaimRecordTitle(String claimRecordTitle) {
		this.claimRecordTitle = claimRecordTitle;
	}

	public String getClaimRecordType() {
		return claimRecordType;
	}

	public void setClaimRecordType(String claimRecordType) {
		this.claimRecordType = claimRecordType;
	}

	public Long getEmployeeRecordId() {
		return employeeRecordId;
	}

	public void setEmployeeRecordId(Long employeeRecordId) {
		this.employeeRecordId = employeeRecordId;
	}

	public String getEmployeeRecordName() {
		return employeeRecordName;
	}

	public void setEmployeeRecordName(String employeeRecordName) {
		this.employeeRecordName = employeeRecordName;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Long getMid() {
		return mid;
	}

	public void setMid(Long mid) {
		this.mid = mid;
	}
}
