/*
 * Plain data holder for one bidding unit attached to a plan, carrying the unit, its supplier code,
 * a responsible person and qualification text between layers. It extends BaseVO and has only
 * getters and setters, with no checks.
 */
package com.lorlalio.business.plan.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

public class SubDeclarePlanBiddingUnitDetailVO extends BaseVO {

	private static final long serialVersionUID = 1L;

	//头标识
	private Long planId;

	/**
	 * Each id is kept beside its display name, as biddingUnitId with biddingUnitName and
	 * actualResponsiblePersonId with actualResponsiblePersonName. Each setter sets a single field,
	 * so callers must set both sides of a pair to keep them consistent.
	 */
	private Long biddingUnitId;

	private String biddingUnitName;

	/**
	 * 供应商编码
	 */
	private String supplierCode;



	private Long actualResponsiblePersonId;

	private String actualResponsiblePersonName;

	/**
	 * qualification is free text with no format enforced here.
	 */
	private String qualification;

	//备注
	private String memo;

	public Long getPlanId() {
		return planId;
	}

	public void setPlanId(Long planId) {
		this.planId = planId;
	}

	public Long getBiddingUnitId() {
		return biddingUnitId;
	}

	public void setBiddingUnitId(Long biddingUnitId) {
		this.biddingUnitId = biddingUnitId;
	}

	public String getBiddingUnitName() {
		return biddingUnitName;
	}

	public void setBiddingUnitName(String biddingUnitName) {
		this.biddingUnitName = biddingUnitName;
	}

	public String getSupplierCode() {
		return supplierCode;
	}

	public void setSupplierCode(String supplierCode) {
		this.supplierCode = supplierCode;
	}

	public Long getActualResponsiblePersonId() {
		return actualResponsiblePersonId;
	}

	public void setActualResponsiblePersonId(Long actualResponsiblePersonId) {
		this.actualResponsiblePersonId = actualResponsiblePersonId;
	}

	public String getActualResponsiblePersonName() {
		return actualResponsiblePersonName;
	}

	public void setActualResponsiblePersonName(String actualResponsiblePersonName) {
		this.actualResponsiblePersonName = actualResponsiblePersonName;
	}

	public String getQualification() {
		return qualification;
	}

	public void setQualification(String qualification) {
		this.qualification = qualification;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
