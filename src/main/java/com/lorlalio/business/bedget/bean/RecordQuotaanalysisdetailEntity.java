/*
 * Maps one row of ejc_record_budgetmanage_quotaanalysisdetail to a MyBatis-Plus entity through
 * @TableName and per-field @TableField column names, storing a quotaanalysis id, code, name, unit,
 * two Double measures, two BigDecimal targets, a memo, a sort value, a bill state, a change id and
 * a change state, with getters and setters that only read and replace fields.
 */
package com.lorlalio.business.bedget.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_record_budgetmanage_quotaanalysisdetail")
public class RecordQuotaanalysisdetailEntity extends BaseEntity {

	/**
	 * Pins the serialization version independently of later field changes.
	 */
	private static final long serialVersionUID = 1L;

	@TableField(value = "quotaanalysis_id")
	private Long quotaanalysisId;

	@TableField(value = "stor_code")
	private String storCode;

	@TableField(value = "name")
	private String name;

	@TableField(value = "unit")
	private String unit;

	/**
	 * These two measures are Double, not BigDecimal like the targets, so a value such as 0.1 is
	 * held as the nearest binary fraction and sums of them may show small rounding differences.
	 */
	@TableField(value = "tender_project_number")
	private Double tenderProjectNumber;

	@TableField(value = "build_area")
	private Double buildArea;

	@TableField(value = "tender_target")
	private BigDecimal tenderTarget;

	@TableField(value = "norm_target")
	private BigDecimal normTarget;

	@TableField(value = "memo")
	private String memo;

	/**
	 * 排序号 (the record controller orders the rows by it)
	 */
	@TableField(value = "sort")
	private String sort;

	/**
	 * billState is an Integer while changeState is a String, so the two states cannot be compared
	 * directly and are set separately.
	 */
	@TableField(value = "bill_state")
	private Integer billState;

	@TableField(value = "change_id")
	private Long changeId;

	@TableField(value = "change_state")
	private String changeState;

	public Long getQuotaanalysisId() {
		return quotaanalysisId;
	}

	public void setQuotaanalysisId(Long quotaanalysisId) {
		this.quotaanalysisId = quotaanalysisId;
	}

	public String getStorCode() {
		return storCode;
	}

	public void setStorCode(String storCode) {
		this.storCode = storCode;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public Double getTenderProjectNumber() {
		return tenderProjectNumber;
	}

	public void setTenderProjectNumber(Double tenderProjectNumber) {
		this.tenderProjectNumber = tenderProjectNumber;
	}

	public Double getBuildArea() {
		return buildArea;
	}

	public void setBuildArea(Double buildArea) {
		this.buildArea = buildArea;
	}

	public BigDecimal getTenderTarget() {
		return tenderTarget;
	}

	public void setTenderTarget(BigDecimal tenderTarget) {
		this.tenderTarget = tenderTarget;
	}

	public BigDecimal getNormTarget() {
		return normTarget;
	}

	public void setNormTarget(BigDecimal normTarget) {
		this.normTarget = normTarget;
	}

	/**
	 * The value is a String, so comparing it in Java is textual: "10".compareTo("9") is negative
	 * because '1' sorts before '9'.
	 */
	public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getBillState() {
		return billState;
	}

	public void setBillState(Integer billState) {
		this.billState = billState;
	}

	public Long getChangeId() {
		return changeId;
	}

	public void setChangeId(Long changeId) {
		this.changeId = changeId;
	}

	public String getChangeState() {
		return changeState;
	}

	public void setChangeState(String changeState) {
		this.changeState = changeState;
	}

}
