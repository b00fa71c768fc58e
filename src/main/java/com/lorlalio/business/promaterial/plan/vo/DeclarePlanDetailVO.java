/*
 * Carries one declare-plan row between the pages and the service: its material, category and unit,
 * the monthly planned quantity, price and amount, its source, the occupied and surplus quantities,
 * and the links to a require plan row, an org and a project department. Most fields have
 * hand-written accessors, and @Data generates only the ones still missing, which are the accessors
 * of the last three fields. @EqualsAndHashCode(callSuper = true) makes two rows equal only when
 * BaseVO's own check and every field declared here agree, and hashCode follows the same fields.
 * Every field is an object type, so each stays null until a caller sets it.
 */
package com.lorlalio.business.promaterial.plan.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 申报计划明细: a row of a declare plan as the pages send and read it (the columns of
 * {@code DeclarePlanDetailEntity}).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DeclarePlanDetailVO extends BaseVO {

	/**
	 * Set explicitly so Java serialization does not derive the id from the class shape. A derived
	 * id would change with every field added here and stop copies written earlier from being read.
	 */
	private static final long serialVersionUID = 1L;

			private Long materialDeclarePlanId;
			private Long materialCategoryId;
			private String materialCategoryName;
			private Long materialId;
			private String materialName;
			private String spec;
			private String unit;

			/**
			 * The quantity, price and amount are BigDecimal and may be null, so code that
			 * multiplies or sums them must check for null first; nothing in this class keeps
			 * monthPlanMny in step with the other two.
			 */
			private BigDecimal monthPlanNum;
			private BigDecimal monthPlanPrice;

			private BigDecimal monthPlanMny;
			/**
			 * sourceType is a Long here, while purchase order rows hold their source type as a
			 * String, so copying it between the two needs a conversion.
			 */
			private Long sourceType;
			private String remark;
			private String name;
		private String materialCode;
	private Long sourceId;

	private BigDecimal surplusNums;
	private BigDecimal occupyNums;
	private Long unitId;
	private String materialCategoryCode;
	private String def1;
	private String picNo;
	private String standardNo;
	private String qualityLevel;

	/**
	 * The getter hands back this same Date object, so a caller that changes it changes the row as
	 * well.
	 */
	private Date expectArriveDate;
	private String model;

	private Long requirePlanDetailId;

	/**
	 * Lombok skips any accessor whose name already exists, so these hand-written ones are the ones
	 * in use; a field that is renamed or retyped needs its pair changed by hand.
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

	/**
	 * surplusNums and occupyNums are plain holders here; nothing in this class relates them to
	 * monthPlanNum or to each other.
	 */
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

	public void setOccupyNums(BigDecimal occupyNums) {
		this.occupyNums = occupyNums;
	}

    private BigDecimal planSurplusNums;

    private Long orgId;

    private Long projectDepartmentId;
}
