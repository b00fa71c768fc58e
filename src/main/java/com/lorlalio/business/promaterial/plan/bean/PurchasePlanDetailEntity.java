/*
 * Maps one row of the ejc_promaterial_purchase_plan_detail table to a MyBatis-Plus entity, with
 * each private instance field bound to a column by an explicit @TableField name. Getters and
 * setters only read and write their own field, with no validation or derived values, so nulls and
 * arbitrary numbers reach persistence unchanged. Alongside the material, quantity and price
 * columns it shares with the declare-plan detail entity, each row has purchase plan id, bill code,
 * declare-plan name and declare-plan project id columns. The project id is the only field whose
 * accessors carry the framework's refer annotations.
 */
package com.lorlalio.business.promaterial.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Column names are fixed in the annotations, so renaming a Java field leaves the SQL mapping
 * unchanged, while editing a column value needs a matching table change.
 */
@TableName("ejc_promaterial_purchase_plan_detail")
public class PurchasePlanDetailEntity extends BaseEntity {

	/**
	 * Being static, this is not mapped to any column; changing it breaks deserialization of
	 * instances serialized under 1L.
	 */
	private static final long serialVersionUID = 1L;

	@TableField(value = "material_declare_plan_id")
	private Long materialDeclarePlanId;

	@TableField(value = "material_category_id")
	private Long materialCategoryId;

	@TableField(value = "material_category_name")
	private String materialCategoryName;

	@TableField(value = "unit")
	private String unit;

	@TableField(value = "month_plan_num")
	private BigDecimal monthPlanNum;

	@TableField(value = "remark")
	private String remark;

	@TableField(value = "material_code")
	private String materialCode;

	@TableField(value = "unit_id")
	private Long unitId;

	@TableField(value = "material_category_code")
	private String materialCategoryCode;

	@TableField(value = "pic_no")
	private String picNo;

	@TableField(value = "quality_level")
	private String qualityLevel;

	@TableField(value = "expect_arrive_date")
	private Date expectArriveDate;

	@TableField(value = "model")
	private String model;

	/**
	 * Unlike the declare-plan detail entity, this row has both purchase_plan_id and
	 * material_declare_plan_id columns, and setting one never sets the other.
	 */
	@TableField(value = "purchase_plan_id")
	private Long purchasePlanId;

	/**
	 * billCode is a plain String column, with no format check in this class.
	 */
	@TableField(value = "bill_code")
	private String billCode;

	@TableField(value = "material_id")
	private Long materialId;

	@TableField(value = "material_name")
	private String materialName;

	@TableField(value = "spec")
	private String spec;

	@TableField(value = "month_plan_price")
	private BigDecimal monthPlanPrice;

	@TableField(value = "month_plan_mny")
	private BigDecimal monthPlanMny;

	@TableField(value = "source_type")
	private Long sourceType;

	@TableField(value = "name")
	private String name;
	@TableField(value = "source_id")
	private Long sourceId;
	/**
	 * surplusNums and occupyNums are independent BigDecimal columns, and nothing here keeps them
	 * consistent with monthPlanNum.
	 */
	@TableField(value = "surplus_nums")
	private BigDecimal surplusNums;

	@TableField(value = "occupy_nums")
	private BigDecimal occupyNums;

	@TableField(value = "def1")
	private String def1;

	@TableField(value = "standard_no")
	private String standardNo;

	/**
	 * This is a stored String column, not a lookup; nothing in this class refreshes it, so it
	 * keeps whatever value was set when the row was written.
	 */
	@TableField(value = "material_declare_plan_name")
	private String materialDeclarePlanName;

	@TableField(value = "declare_plan_project_id")
	private Long declarePlanProjectId;

	/**
	 * As a Long wrapper it can hold null, which is stored as SQL NULL, and unboxing a null result
	 * throws NullPointerException.
	 */
	@TableField(value = "require_plan_detail_id")
	private Long requirePlanDetailId;

	public Long getRequirePlanDetailId() {
		return requirePlanDetailId;
	}

	public void setRequirePlanDetailId(Long requirePlanDetailId) {
		this.requirePlanDetailId = requirePlanDetailId;
	}

	public Long getMaterialDeclarePlanId() {
		return materialDeclarePlanId;
	}

	public void setMaterialDeclarePlanId(Long materialDeclarePlanId) {
		this.materialDeclarePlanId = materialDeclarePlanId;
	}

	public Long getMaterialCategoryId() {
		return materialCategoryId;
	}

	public void setMaterialCategoryId(Long materialCategoryId) {
		this.materialCategoryId = materialCategoryId;
	}

	public String getMaterialCategoryName() {
		return materialCategoryName;
	}

	public void setMaterialCategoryName(String materialCategoryName) {
		this.materialCategoryName = materialCategoryName;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public BigDecimal getMonthPlanNum() {
		return monthPlanNum;
	}

	public void setMonthPlanNum(BigDecimal monthPlanNum) {
		this.monthPlanNum = monthPlanNum;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getMaterialCode() {
		return materialCode;
	}

	public void setMaterialCode(String materialCode) {
		this.materialCode = materialCode;
	}

	public Long getUnitId() {
		return unitId;
	}

	public void setUnitId(Long unitId) {
		this.unitId = unitId;
	}

	public String getMaterialCategoryCode() {
		return materialCategoryCode;
	}

	public void setMaterialCategoryCode(String materialCategoryCode) {
		this.materialCategoryCode = materialCategoryCode;
	}

	public String getPicNo() {
		return picNo;
	}

	public void setPicNo(String picNo) {
		this.picNo = picNo;
	}

	public String getQualityLevel() {
		return qualityLevel;
	}

	public void setQualityLevel(String qualityLevel) {
		this.qualityLevel = qualityLevel;
	}

	/**
	 * Returns the stored mutable Date, not a copy, so mutating the result changes this entity's
	 * value.
	 */
	public Date getExpectArriveDate() {
		return expectArriveDate;
	}

	public void setExpectArriveDate(Date expectArriveDate) {
		this.expectArriveDate = expectArriveDate;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public Long getPurchasePlanId() {
		return purchasePlanId;
	}

	public void setPurchasePlanId(Long purchasePlanId) {
		this.purchasePlanId = purchasePlanId;
	}

	public String getBillCode() {
		return billCode;
	}

	public void setBillCode(String billCode) {
		this.billCode = billCode;
	}

	public Long getMaterialId() {
		return materialId;
	}

	public void setMaterialId(Long materialId) {
		this.materialId = materialId;
	}

	public String getMaterialName() {
		return materialName;
	}

	public void setMaterialName(String materialName) {
		this.materialName = materialName;
	}

	public String getSpec() {
		return spec;
	}

	public void setSpec(String spec) {
		this.spec = spec;
	}

	public BigDecimal getMonthPlanPrice() {
		return monthPlanPrice;
	}

	public void setMonthPlanPrice(BigDecimal monthPlanPrice) {
		this.monthPlanPrice = monthPlanPrice;
	}

	/**
	 * This is not derived from monthPlanNum and monthPlanPrice in this class; for BigDecimal, 5.0
	 * and 5.00 differ under equals but match under compareTo.
	 */
	public BigDecimal getMonthPlanMny() {
		return monthPlanMny;
	}

	public void setMonthPlanMny(BigDecimal monthPlanMny) {
		this.monthPlanMny = monthPlanMny;
	}

	public Long getSourceType() {
		return sourceType;
	}

	public void setSourceType(Long sourceType) {
		this.sourceType = sourceType;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Long getSourceId() {
		return sourceId;
	}

	public void setSourceId(Long sourceId) {
		this.sourceId = sourceId;
	}

	public BigDecimal getSurplusNums() {
		return surplusNums;
	}

	public void setSurplusNums(BigDecimal surplusNums) {
		// Passing null only clears the field in memory; under MyBatis-Plus's default not-null
		// field strategy an update by id skips null fields, so the column keeps its old value.
		this.surplusNums = surplusNums;
	}

	public String getDef1() {
		return def1;
	}

	public void setDef1(String def1) {
		this.def1 = def1;
	}

	public String getStandardNo() {
		return standardNo;
	}

	public void setStandardNo(String standardNo) {
		this.standardNo = standardNo;
	}

	public String getMaterialDeclarePlanName() {
		return materialDeclarePlanName;
	}

	public void setMaterialDeclarePlanName(String materialDeclarePlanName) {
		this.materialDeclarePlanName = materialDeclarePlanName;
	}

	/**
	 * This getter carries the framework refer annotation with code project-set, the only such
	 * annotation on a getter in this class; keep the property name and Long type in step with the
	 * matching setter annotation below.
	 */
	@ReferSerialTransfer(referCode = "project-set")
	public Long getDeclarePlanProjectId() {
		return declarePlanProjectId;
	}
	/**
	 * This is the deserial counterpart and has no refer code of its own; because it sits on the
	 * setter, any change to the parameter type must match the getter's Long.
	 */
	@ReferDeserialTransfer
	public void setDeclarePlanProjectId(Long declarePlanProjectId) {
		this.declarePlanProjectId = declarePlanProjectId;
	}

	public BigDecimal getOccupyNums() {
		return occupyNums;
	}

	/**
	 * Accepts any value, negative or null, with no comparison against surplusNums.
	 */
	public void setOccupyNums(BigDecimal occupyNums) {
		this.occupyNums = occupyNums;
	}

}
