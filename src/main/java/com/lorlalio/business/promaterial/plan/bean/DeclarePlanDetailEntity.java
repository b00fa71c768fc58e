/*
 * Maps one row of the ejc_promaterial_declare_plan_detail table to a MyBatis-Plus entity, binding
 * every private instance field to a column through an explicit @TableField name. Each getter
 * returns its field and each setter assigns it, with no checks, defaults or derived values, so
 * nulls and any numbers pass straight through to whatever saves the entity. Quantities, prices and
 * amounts are BigDecimal, ids are Long wrappers and the expected arrival is a java.util.Date. No
 * method reads another field, so the accessors can be called in any order.
 */
package com.lorlalio.business.promaterial.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * The table is named here and each column is named on its field, so renaming the class or any Java
 * field leaves the SQL mapping unchanged, while editing a column value breaks reads and writes
 * until the table matches it.
 */
@TableName("ejc_promaterial_declare_plan_detail")
public class DeclarePlanDetailEntity extends BaseEntity {

	/**
	 * Being static, this is not mapped to a column; keep it at 1L, because changing it makes
	 * instances serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

		/**
		 * The purchase-plan detail entity has a column with the same name and the same Long type,
		 * so this value can be copied across without conversion.
		 */
		@TableField(value = "material_declare_plan_id")
			private Long materialDeclarePlanId;

		@TableField(value = "material_category_id")
			private Long materialCategoryId;

		@TableField(value = "material_category_name")
			private String materialCategoryName;

		@TableField(value = "material_id")
			private Long materialId;

		@TableField(value = "material_name")
			private String materialName;

		@TableField(value = "spec")
			private String spec;

		@TableField(value = "unit")
			private String unit;

		/**
		 * BigDecimal keeps exact decimals, but equals also compares scale: 2.0 and 2.00 are not
		 * equal, while compareTo returns 0, so compare quantities with compareTo.
		 */
		@TableField(value = "month_plan_num")
			private BigDecimal monthPlanNum;

		@TableField(value = "month_plan_price")
			private BigDecimal monthPlanPrice;

		/**
		 * Nothing in this class computes this from monthPlanNum or monthPlanPrice, so changing
		 * either of those leaves this value untouched.
		 */
		@TableField(value = "month_plan_mny")
			private BigDecimal monthPlanMny;

		/**
		 * This is a plain Long rather than an enum, so the setter accepts any value, null
		 * included, and no range is enforced here.
		 */
		@TableField(value = "source_type")
			private Long sourceType;

		@TableField(value = "remark")
			private String remark;

		@TableField(value = "name")
			private String name;
		@TableField(value = "material_code")
		private String materialCode;

	@TableField(value = "source_id")
	private Long sourceId;

	@TableField(value = "surplus_nums")
	private BigDecimal surplusNums;

	@TableField(value = "occupy_nums")
	private BigDecimal occupyNums;

	@TableField(value = "unit_id")
	private Long unitId;

	@TableField(value = "material_category_code")
	private String materialCategoryCode;

	/**
	 * def1 is an unconstrained String column, and nothing in this class reads or fills it.
	 */
	@TableField(value = "def1")
	private String def1;

	@TableField(value = "pic_no")
	private String picNo;

	@TableField(value = "standard_no")
	private String standardNo;

	@TableField(value = "quality_level")
	private String qualityLevel;

	@TableField(value = "expect_arrive_date")
	private Date expectArriveDate;

	@TableField(value = "model")
	private String model;

	@TableField(value = "require_plan_detail_id")
	private Long requirePlanDetailId;

	/** the org and the project department of the row's plan, which the row list filters on */
	@TableField(value = "org_id")
	private Long orgId;

	@TableField(value = "project_department_id")
	private Long projectDepartmentId;

	/**
	 * Returns the wrapper, which is null when the column is empty; assigning it to a long unboxes
	 * the value and throws NullPointerException in that case.
	 */
	public Long getRequirePlanDetailId() {
		return requirePlanDetailId;
	}

	public void setRequirePlanDetailId(Long requirePlanDetailId) {
		this.requirePlanDetailId = requirePlanDetailId;
	}

	/**
	 * 获取
	 * @return materialDeclarePlanId
	 */
	public Long getMaterialDeclarePlanId() {
		return materialDeclarePlanId;
	}

	/**
	 * 设置
	 * @param materialDeclarePlanId
	 */
	public void setMaterialDeclarePlanId(Long materialDeclarePlanId) {
		this.materialDeclarePlanId = materialDeclarePlanId;
	}

	/**
	 * 获取
	 * @return materialCategoryId
	 */
	public Long getMaterialCategoryId() {
		return materialCategoryId;
	}

	/**
	 * 设置
	 * @param materialCategoryId
	 */
	public void setMaterialCategoryId(Long materialCategoryId) {
		this.materialCategoryId = materialCategoryId;
	}

	/**
	 * 获取
	 * @return materialCategoryName
	 */
	public String getMaterialCategoryName() {
		return materialCategoryName;
	}

	/**
	 * 设置
	 * @param materialCategoryName
	 */
	public void setMaterialCategoryName(String materialCategoryName) {
		this.materialCategoryName = materialCategoryName;
	}

	/**
	 * 获取
	 * @return materialId
	 */
	public Long getMaterialId() {
		return materialId;
	}

	/**
	 * 设置
	 * @param materialId
	 */
	public void setMaterialId(Long materialId) {
		this.materialId = materialId;
	}

	/**
	 * 获取
	 * @return materialName
	 */
	public String getMaterialName() {
		return materialName;
	}

	/**
	 * 设置
	 * @param materialName
	 */
	public void setMaterialName(String materialName) {
		this.materialName = materialName;
	}

	/**
	 * 获取
	 * @return spec
	 */
	public String getSpec() {
		return spec;
	}

	/**
	 * 设置
	 * @param spec
	 */
	public void setSpec(String spec) {
		this.spec = spec;
	}

	/**
	 * 获取
	 * @return unit
	 */
	public String getUnit() {
		return unit;
	}

	/**
	 * 设置
	 * @param unit
	 */
	public void setUnit(String unit) {
		this.unit = unit;
	}

	/**
	 * 获取
	 * @return monthPlanNum
	 */
	public BigDecimal getMonthPlanNum() {
		// BigDecimal is immutable, so a caller holding the returned value cannot alter this row;
		// arithmetic on it yields new objects, which must be set back to take effect.
		return monthPlanNum;
	}

	/**
	 * 设置
	 * @param monthPlanNum
	 */
	public void setMonthPlanNum(BigDecimal monthPlanNum) {
		this.monthPlanNum = monthPlanNum;
	}

	/**
	 * 获取
	 * @return monthPlanPrice
	 */
	public BigDecimal getMonthPlanPrice() {
		return monthPlanPrice;
	}

	/**
	 * 设置
	 * @param monthPlanPrice
	 */
	public void setMonthPlanPrice(BigDecimal monthPlanPrice) {
		this.monthPlanPrice = monthPlanPrice;
	}

	/**
	 * 获取
	 * @return monthPlanMny
	 */
	public BigDecimal getMonthPlanMny() {
		return monthPlanMny;
	}

	/**
	 * 设置
	 * @param monthPlanMny
	 */
	public void setMonthPlanMny(BigDecimal monthPlanMny) {
		// Passing null only clears the field in memory; under MyBatis-Plus's default not-null
		// field strategy an update by id skips null fields, so the column keeps its previous
		// value.
		this.monthPlanMny = monthPlanMny;
	}

	/**
	 * 获取
	 * @return sourceType
	 */
	public Long getSourceType() {
		return sourceType;
	}

	/**
	 * 设置
	 * @param sourceType
	 */
	public void setSourceType(Long sourceType) {
		this.sourceType = sourceType;
	}

	/**
	 * 获取
	 * @return remark
	 */
	public String getRemark() {
		return remark;
	}

	/**
	 * 设置
	 * @param remark
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * 获取
	 * @return name
	 */
	public String getName() {
		return name;
	}

	/**
	 * 设置
	 * @param name
	 */
	public void setName(String name) {
		this.name = name;
	}

	public String getMaterialCode() {
		return materialCode;
	}

	public void setMaterialCode(String materialCode) {
		this.materialCode = materialCode;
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
		this.surplusNums = surplusNums;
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

	public String getDef1() {
		return def1;
	}

	public void setDef1(String def1) {
		this.def1 = def1;
	}

	public String getPicNo() {
		return picNo;
	}

	public void setPicNo(String picNo) {
		this.picNo = picNo;
	}

	public String getStandardNo() {
		return standardNo;
	}

	public void setStandardNo(String standardNo) {
		this.standardNo = standardNo;
	}

	public String getQualityLevel() {
		return qualityLevel;
	}

	public void setQualityLevel(String qualityLevel) {
		this.qualityLevel = qualityLevel;
	}

	/**
	 * Returns the stored Date itself, not a copy, so calling setTime on the result also changes
	 * this entity's expected arrival date.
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

	public BigDecimal getOccupyNums() {
		return occupyNums;
	}

	/**
	 * No check ties this to surplusNums or monthPlanNum, so any value, including a negative one,
	 * is kept as given.
	 */
	public void setOccupyNums(BigDecimal occupyNums) {
		this.occupyNums = occupyNums;
	}

	public Long getOrgId() {
		return orgId;
	}

	public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}

	public Long getProjectDepartmentId() {
		return projectDepartmentId;
	}

	public void setProjectDepartmentId(Long projectDepartmentId) {
		this.projectDepartmentId = projectDepartmentId;
	}

}
