/*
 * Holds one row of the ejc_middlemeasurement_designsubcontractnodedetail table as a MyBatis-Plus
 * entity. Each field is mapped by @TableField to a named column, and every method is a plain
 * getter or setter with no checks or arithmetic. The numeric fields form four groups of five
 * BigDecimal values: this declare, last audit, this audit and cumulative audit. Each group holds a
 * quantity, ex-tax and in-tax unit figures, and ex-tax and in-tax totals. Nothing here derives one
 * value from another, so the caller must set any relation between quantities, unit figures and
 * totals before the row is saved. The projectId accessors are the only ones carrying framework
 * refer annotations.
 */
package com.lorlalio.business.middlemeasurement.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_middlemeasurement_designsubcontractnodedetail")
public class DesignsubcontractnodedetailEntity extends BaseEntity {

	/**
	 * Fixed at 1, so Java serialization treats instances as the same class version when fields are
	 * added or removed. Changing it makes previously serialized forms fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Stored in the mid column as a boxed Long, so it stays null until set; nothing in this class
	 * checks that it points at an existing row.
	 */
	@TableField(value = "mid")
	private Long mid;

	@TableField(value = "bill_code")
	private String billCode;

	/**
	 * Boxed Integer: an unset state is null, not 0, so callers comparing it must handle null
	 * before unboxing or they get a NullPointerException.
	 */
	@TableField(value = "bill_state")
	private Integer billState;

	/**
	 * projectId and projectName are stored independently and setting one never updates the other,
	 * so a caller that changes the project has to set both to keep the row consistent.
	 */
	@TableField(value = "project_id")
	private Long projectId;

	@TableField(value = "project_name")
	private String projectName;

	@TableField(value = "complete_content")
	private String completeContent;

	@TableField(value = "measuring_unit")
	private String measuringUnit;

	/**
	 * First of four groups of five BigDecimal columns sharing one layout: quantity, ex-tax unit,
	 * in-tax unit, ex-tax total, in-tax total. The setters store values as passed, so a total is
	 * not checked against quantity times unit; for example, quantity 2 and unit 10.00 do not force
	 * a total of 20.00.
	 */
	@TableField(value = "complete_this_declare")
	private BigDecimal completeThisDeclare;

	@TableField(value = "ex_tax_unit_this_declare")
	private BigDecimal exTaxUnitThisDeclare;

	@TableField(value = "in_tax_unit_this_declare")
	private BigDecimal inTaxUnitThisDeclare;

	@TableField(value = "ex_tax_total_this_declare")
	private BigDecimal exTaxTotalThisDeclare;

	@TableField(value = "in_tax_total_this_declare")
	private BigDecimal inTaxTotalThisDeclare;

	/**
	 * The last-audit group follows the same five-column layout; nothing here copies it from
	 * another row, so whoever builds the entity fills it.
	 */
	@TableField(value = "complete_last_audit")
	private BigDecimal completeLastAudit;

	@TableField(value = "ex_tax_unit_last_audit")
	private BigDecimal exTaxUnitLastAudit;

	@TableField(value = "in_tax_unit_last_audit")
	private BigDecimal inTaxUnitLastAudit;

	@TableField(value = "ex_tax_total_last_audit")
	private BigDecimal exTaxTotalLastAudit;

	@TableField(value = "in_tax_total_last_audit")
	private BigDecimal inTaxTotalLastAudit;

	@TableField(value = "complete_this_audit")
	private BigDecimal completeThisAudit;

	@TableField(value = "ex_tax_unit_this_audit")
	private BigDecimal exTaxUnitThisAudit;

	@TableField(value = "in_tax_unit_this_audit")
	private BigDecimal inTaxUnitThisAudit;

	@TableField(value = "ex_tax_total_this_audit")
	private BigDecimal exTaxTotalThisAudit;

	@TableField(value = "in_tax_total_this_audit")
	private BigDecimal inTaxTotalThisAudit;

	/**
	 * The cumulative group is not summed here: with last audit 5 and this audit 3,
	 * completeCumulativeAudit stays whatever was set, not 8, unless the caller computes and sets
	 * it.
	 */
	@TableField(value = "complete_cumulative_audit")
	private BigDecimal completeCumulativeAudit;

	@TableField(value = "ex_tax_unit_cumulative_audit")
	private BigDecimal exTaxUnitCumulativeAudit;

	@TableField(value = "in_tax_unit_cumulative_audit")
	private BigDecimal inTaxUnitCumulativeAudit;

	@TableField(value = "ex_tax_total_cumulative_audit")
	private BigDecimal exTaxTotalCumulativeAudit;

	@TableField(value = "in_tax_total_cumulative_audit")
	private BigDecimal inTaxTotalCumulativeAudit;

	@TableField(value = "remarks")
	private String remarks;

	/**
	 * Held as a bare Long column value, not as a loaded contract object, so reading it gives only
	 * the stored number.
	 */
	@TableField(value = "contract")
	private Long contract;

	@TableField(value = "project_characteristics")
	private String projectCharacteristics;

	/**
	 * Boxed Integer stored in old_flag; no value range is enforced here, and an unset flag reads
	 * back as null.
	 */
	@TableField(value = "old_flag")
	private Integer oldFlag;

	public Integer getOldFlag() {
		return oldFlag;
	}

	public void setOldFlag(Integer oldFlag) {
		this.oldFlag = oldFlag;
	}


	public String getProjectCharacteristics() {
		return projectCharacteristics;
	}

	public void setProjectCharacteristics(String projectCharacteristics) {
		this.projectCharacteristics = projectCharacteristics;
	}

	public Long getContract() {
		return contract;
	}

	public void setContract(Long contract) {
		this.contract = contract;
	}

	/**
	 * 获取
	 * @return mid
	 */
	public Long getMid() {
		return mid;
	}
	/**
	 * 设置
	 * @param mid
	 */
	public void setMid(Long mid) {
		this.mid = mid;
	}
	/**
	 * 获取
	 * @return billCode
	 */
	public String getBillCode() {
		return billCode;
	}
	/**
	 * 设置
	 * @param billCode
	 */
	public void setBillCode(String billCode) {
		this.billCode = billCode;
	}
	/**
	 * 获取
	 * @return billState
	 */
	public Integer getBillState() {
		return billState;
	}
	/**
	 * 设置
	 * @param billState
	 */
	public void setBillState(Integer billState) {
		this.billState = billState;
	}
	/**
	 * 获取
	 * @return projectId
	 */
	@ReferSerialTransfer(referCode = "ejc-zjkj-project")
	public Long getProjectId() {
		// The getter above carries @ReferSerialTransfer with referCode ejc-zjkj-project, and the
		// setter below carries @ReferDeserialTransfer. They are the only annotated accessors in
		// this class, so keep the pair together and the referCode unchanged when renaming or
		// retyping projectId.
		return projectId;
	}
	/**
	 * 设置
	 * @param projectId
	 */
	 @ReferDeserialTransfer
	public void setProjectId(Long projectId) {
		// Stores the id as given and leaves projectName untouched, so a stale name can remain
		// after the id changes.
		this.projectId = projectId;
	}
	/**
	 * 获取
	 * @return projectName
	 */
	public String getProjectName() {
		return projectName;
	}
	/**
	 * 设置
	 * @param projectName
	 */
	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}
	/**
	 * 获取
	 * @return completeContent
	 */
	public String getCompleteContent() {
		return completeContent;
	}
	/**
	 * 设置
	 * @param completeContent
	 */
	public void setCompleteContent(String completeContent) {
		this.completeContent = completeContent;
	}
	/**
	 * 获取
	 * @return measuringUnit
	 */
	public String getMeasuringUnit() {
		return measuringUnit;
	}
	/**
	 * 设置
	 * @param measuringUnit
	 */
	public void setMeasuringUnit(String measuringUnit) {
		this.measuringUnit = measuringUnit;
	}
	/**
	 * 获取
	 * @return completeThisDeclare
	 */
	public BigDecimal getCompleteThisDeclare() {
		return completeThisDeclare;
	}
	/**
	 * 设置
	 * @param completeThisDeclare
	 */
	public void setCompleteThisDeclare(BigDecimal completeThisDeclare) {
		// A BigDecimal cannot be changed after creation, so the stored reference keeps the value
		// it had when set. Its scale is kept too, so 1.0 and 1.00 stay distinct under equals while
		// compareTo treats them as equal.
		this.completeThisDeclare = completeThisDeclare;
	}
	/**
	 * 获取
	 * @return exTaxUnitThisDeclare
	 */
	public BigDecimal getExTaxUnitThisDeclare() {
		return exTaxUnitThisDeclare;
	}
	/**
	 * 设置
	 * @param exTaxUnitThisDeclare
	 */
	public void setExTaxUnitThisDeclare(BigDecimal exTaxUnitThisDeclare) {
		this.exTaxUnitThisDeclare = exTaxUnitThisDeclare;
	}
	/**
	 * 获取
	 * @return inTaxUnitThisDeclare
	 */
	public BigDecimal getInTaxUnitThisDeclare() {
		return inTaxUnitThisDeclare;
	}
	/**
	 * 设置
	 * @param inTaxUnitThisDeclare
	 */
	public void setInTaxUnitThisDeclare(BigDecimal inTaxUnitThisDeclare) {
		this.inTaxUnitThisDeclare = inTaxUnitThisDeclare;
	}
	/**
	 * 获取
	 * @return exTaxTotalThisDeclare
	 */
	public BigDecimal getExTaxTotalThisDeclare() {
		return exTaxTotalThisDeclare;
	}
	/**
	 * 设置
	 * @param exTaxTotalThisDeclare
	 */
	public void setExTaxTotalThisDeclare(BigDecimal exTaxTotalThisDeclare) {
		// Stores the ex-tax total without reference to inTaxTotalThisDeclare; no tax rate appears
		// in this class, so the two totals are only as consistent as the caller makes them.
		this.exTaxTotalThisDeclare = exTaxTotalThisDeclare;
	}
	/**
	 * 获取
	 * @return inTaxTotalThisDeclare
	 */
	public BigDecimal getInTaxTotalThisDeclare() {
		return inTaxTotalThisDeclare;
	}
	/**
	 * 设置
	 * @param inTaxTotalThisDeclare
	 */
	public void setInTaxTotalThisDeclare(BigDecimal inTaxTotalThisDeclare) {
		this.inTaxTotalThisDeclare = inTaxTotalThisDeclare;
	}
	/**
	 * 获取
	 * @return completeLastAudit
	 */
	public BigDecimal getCompleteLastAudit() {
		return completeLastAudit;
	}
	/**
	 * 设置
	 * @param completeLastAudit
	 */
	public void setCompleteLastAudit(BigDecimal completeLastAudit) {
		this.completeLastAudit = completeLastAudit;
	}
	/**
	 * 获取
	 * @return exTaxUnitLastAudit
	 */
	public BigDecimal getExTaxUnitLastAudit() {
		return exTaxUnitLastAudit;
	}
	/**
	 * 设置
	 * @param exTaxUnitLastAudit
	 */
	public void setExTaxUnitLastAudit(BigDecimal exTaxUnitLastAudit) {
		this.exTaxUnitLastAudit = exTaxUnitLastAudit;
	}
	/**
	 * 获取
	 * @return inTaxUnitLastAudit
	 */
	public BigDecimal getInTaxUnitLastAudit() {
		return inTaxUnitLastAudit;
	}
	/**
	 * 设置
	 * @param inTaxUnitLastAudit
	 */
	public void setInTaxUnitLastAudit(BigDecimal inTaxUnitLastAudit) {
		this.inTaxUnitLastAudit = inTaxUnitLastAudit;
	}
	/**
	 * 获取
	 * @return exTaxTotalLastAudit
	 */
	public BigDecimal getExTaxTotalLastAudit() {
		return exTaxTotalLastAudit;
	}
	/**
	 * 设置
	 * @param exTaxTotalLastAudit
	 */
	public void setExTaxTotalLastAudit(BigDecimal exTaxTotalLastAudit) {
		this.exTaxTotalLastAudit = exTaxTotalLastAudit;
	}
	/**
	 * 获取
	 * @return inTaxTotalLastAudit
	 */
	public BigDecimal getInTaxTotalLastAudit() {
		return inTaxTotalLastAudit;
	}
	/**
	 * 设置
	 * @param inTaxTotalLastAudit
	 */
	public void setInTaxTotalLastAudit(BigDecimal inTaxTotalLastAudit) {
		this.inTaxTotalLastAudit = inTaxTotalLastAudit;
	}
	/**
	 * 获取
	 * @return completeThisAudit
	 */
	public BigDecimal getCompleteThisAudit() {
		return completeThisAudit;
	}
	/**
	 * 设置
	 * @param completeThisAudit
	 */
	public void setCompleteThisAudit(BigDecimal completeThisAudit) {
		this.completeThisAudit = completeThisAudit;
	}
	/**
	 * 获取
	 * @return exTaxUnitThisAudit
	 */
	public BigDecimal getExTaxUnitThisAudit() {
		return exTaxUnitThisAudit;
	}
	/**
	 * 设置
	 * @param exTaxUnitThisAudit
	 */
	public void setExTaxUnitThisAudit(BigDecimal exTaxUnitThisAudit) {
		this.exTaxUnitThisAudit = exTaxUnitThisAudit;
	}
	/**
	 * 获取
	 * @return inTaxUnitThisAudit
	 */
	public BigDecimal getInTaxUnitThisAudit() {
		return inTaxUnitThisAudit;
	}
	/**
	 * 设置
	 * @param inTaxUnitThisAudit
	 */
	public void setInTaxUnitThisAudit(BigDecimal inTaxUnitThisAudit) {
		this.inTaxUnitThisAudit = inTaxUnitThisAudit;
	}
	/**
	 * 获取
	 * @return exTaxTotalThisAudit
	 */
	public BigDecimal getExTaxTotalThisAudit() {
		return exTaxTotalThisAudit;
	}
	/**
	 * 设置
	 * @param exTaxTotalThisAudit
	 */
	public void setExTaxTotalThisAudit(BigDecimal exTaxTotalThisAudit) {
		this.exTaxTotalThisAudit = exTaxTotalThisAudit;
	}
	/**
	 * 获取
	 * @return inTaxTotalThisAudit
	 */
	public BigDecimal getInTaxTotalThisAudit() {
		return inTaxTotalThisAudit;
	}
	/**
	 * 设置
	 * @param inTaxTotalThisAudit
	 */
	public void setInTaxTotalThisAudit(BigDecimal inTaxTotalThisAudit) {
		this.inTaxTotalThisAudit = inTaxTotalThisAudit;
	}
	/**
	 * 获取
	 * @return completeCumulativeAudit
	 */
	public BigDecimal getCompleteCumulativeAudit() {
		return completeCumulativeAudit;
	}
	/**
	 * 设置
	 * @param completeCumulativeAudit
	 */
	public void setCompleteCumulativeAudit(BigDecimal completeCumulativeAudit) {
		// Overwrites the cumulative quantity outright rather than adding to it, so calling it
		// twice with 3 leaves 3, not 6.
		this.completeCumulativeAudit = completeCumulativeAudit;
	}
	/**
	 * 获取
	 * @return exTaxUnitCumulativeAudit
	 */
	public BigDecimal getExTaxUnitCumulativeAudit() {
		return exTaxUnitCumulativeAudit;
	}
	/**
	 * 设置
	 * @param exTaxUnitCumulativeAudit
	 */
	public void setExTaxUnitCumulativeAudit(BigDecimal exTaxUnitCumulativeAudit) {
		this.exTaxUnitCumulativeAudit = exTaxUnitCumulativeAudit;
	}
	/**
	 * 获取
	 * @return inTaxUnitCumulativeAudit
	 */
	public BigDecimal getInTaxUnitCumulativeAudit() {
		return inTaxUnitCumulativeAudit;
	}
	/**
	 * 设置
	 * @param inTaxUnitCumulativeAudit
	 */
	public void setInTaxUnitCumulativeAudit(BigDecimal inTaxUnitCumulativeAudit) {
		this.inTaxUnitCumulativeAudit = inTaxUnitCumulativeAudit;
	}
	/**
	 * 获取
	 * @return exTaxTotalCumulativeAudit
	 */
	public BigDecimal getExTaxTotalCumulativeAudit() {
		return exTaxTotalCumulativeAudit;
	}
	/**
	 * 设置
	 * @param exTaxTotalCumulativeAudit
	 */
	public void setExTaxTotalCumulativeAudit(BigDecimal exTaxTotalCumulativeAudit) {
		this.exTaxTotalCumulativeAudit = exTaxTotalCumulativeAudit;
	}
	/**
	 * 获取
	 * @return inTaxTotalCumulativeAudit
	 */
	public BigDecimal getInTaxTotalCumulativeAudit() {
		return inTaxTotalCumulativeAudit;
	}
	/**
	 * 设置
	 * @param inTaxTotalCumulativeAudit
	 */
	public void setInTaxTotalCumulativeAudit(BigDecimal inTaxTotalCumulativeAudit) {
		this.inTaxTotalCumulativeAudit = inTaxTotalCumulativeAudit;
	}
	/**
	 * 获取
	 * @return remarks
	 */
	public String getRemarks() {
		return remarks;
	}
	/**
	 * 设置
	 * @param remarks
	 */
	public void setRemarks(String remarks) {
		// Free text with no length check here; any limit comes only from the database column when
		// the row is written.
		this.remarks = remarks;
	}
}
