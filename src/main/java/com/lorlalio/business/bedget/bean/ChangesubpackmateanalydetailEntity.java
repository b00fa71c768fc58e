/*
 * Maps one row of ejc_change_budgetmanage_subpackmateanalydetail to a MyBatis-Plus entity, with
 * @TableName naming the table and each @TableField naming the column its field is read from and
 * written to. Besides bill code, mid, original id and descriptive text (name, spec, measuring
 * unit, remarks, change reason), it carries three parallel groups of four BigDecimal columns, one
 * group each for base, main and decorate, plus a subtotal. The class only stores values: getters
 * return fields unchanged and setters replace them, so no dosage, waste or subtotal is derived or
 * checked here.
 */
package com.lorlalio.business.bedget.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

@TableName("ejc_change_budgetmanage_subpackmateanalydetail")
public class ChangesubpackmateanalydetailEntity extends BaseEntity {

	/**
	 * Pins the serialization version, so adding a column field later does not by itself change it.
	 */
	private static final long serialVersionUID = 1L;

	@TableField(value = "bill_code")
	private String billCode;

	/**
	 * Mapped to the mid column as a nullable Long, so an absent value reads as null rather than 0.
	 */
	@TableField(value = "mid")
	private Long mid;

	@TableField(value = "original_id")
	private Long originalId;

	@TableField(value = "materials_name")
	private String materialsName;

	@TableField(value = "spec")
	private String spec;

	@TableField(value = "measuring_unit")
	private String measuringUnit;

	/**
	 * Each group repeats the same four columns: quantity, waste rate, waste and dosage. Adding a
	 * group means adding four fields, four getter and setter pairs, and the matching columns.
	 */
	@TableField(value = "quantities_base")
	private BigDecimal quantitiesBase;

	/**
	 * The waste rate is a plain BigDecimal with no scale or range enforced here, so whether it
	 * holds a fraction or a percentage is decided by whoever fills it.
	 */
	@TableField(value = "material_waste_rate_base")
	private BigDecimal materialWasteRateBase;

	@TableField(value = "material_waste_base")
	private BigDecimal materialWasteBase;

	@TableField(value = "material_dosage_base")
	private BigDecimal materialDosageBase;

	@TableField(value = "quantities_main")
	private BigDecimal quantitiesMain;

	@TableField(value = "material_waste_rate_main")
	private BigDecimal materialWasteRateMain;

	@TableField(value = "material_waste_main")
	private BigDecimal materialWasteMain;

	@TableField(value = "material_dosage_main")
	private BigDecimal materialDosageMain;

	/**
	 * BigDecimal keeps decimal digits exact: values built from "0.1" and "0.2" add to exactly 0.3,
	 * where double arithmetic yields 0.30000000000000004.
	 */
	@TableField(value = "quantities_decorate")
	private BigDecimal quantitiesDecorate;

	@TableField(value = "material_waste_rate_decorate")
	private BigDecimal materialWasteRateDecorate;

	@TableField(value = "material_waste_decorate")
	private BigDecimal materialWasteDecorate;

	@TableField(value = "material_dosage_decorate")
	private BigDecimal materialDosageDecorate;

	/**
	 * Subtotal is set independently of the three groups, so changing a group's quantity leaves
	 * this value as it was until a caller sets it again.
	 */
	@TableField(value = "subtotal")
	private BigDecimal subtotal;

	@TableField(value = "remarks")
	private String remarks;

	@TableField(value = "change_reason")
	private String changeReason;

	/**
	 * Date is mutable and the getter hands back this same instance, so changing the returned
	 * object changes the entity's effective date as well.
	 */
	@TableField(value = "effect_date")
	private Date effectDate;

	public String getBillCode() {
		return billCode;
	}

	public void setBillCode(String billCode) {
		this.billCode = billCode;
	}

	public Long getMid() {
		return mid;
	}

	public void setMid(Long mid) {
		this.mid = mid;
	}

	public Long getOriginalId() {
		return originalId;
	}

	public void setOriginalId(Long originalId) {
		this.originalId = originalId;
	}

	public String getMaterialsName() {
		return materialsName;
	}

	public void setMaterialsName(String materialsName) {
		this.materialsName = materialsName;
	}

	public String getSpec() {
		return spec;
	}

	public void setSpec(String spec) {
		this.spec = spec;
	}

	public String getMeasuringUnit() {
		return measuringUnit;
	}

	public void setMeasuringUnit(String measuringUnit) {
		this.measuringUnit = measuringUnit;
	}

	public BigDecimal getQuantitiesBase() {
		return quantitiesBase;
	}

	public void setQuantitiesBase(BigDecimal quantitiesBase) {
		this.quantitiesBase = quantitiesBase;
	}

	public BigDecimal getMaterialWasteRateBase() {
		return materialWasteRateBase;
	}

	public void setMaterialWasteRateBase(BigDecimal materialWasteRateBase) {
		this.materialWasteRateBase = materialWasteRateBase;
	}

	public BigDecimal getMaterialWasteBase() {
		return materialWasteBase;
	}

	public void setMaterialWasteBase(BigDecimal materialWasteBase) {
		this.materialWasteBase = materialWasteBase;
	}

	public BigDecimal getMaterialDosageBase() {
		return materialDosageBase;
	}

	public void setMaterialDosageBase(BigDecimal materialDosageBase) {
		this.materialDosageBase = materialDosageBase;
	}

	public BigDecimal getQuantitiesMain() {
		return quantitiesMain;
	}

	public void setQuantitiesMain(BigDecimal quantitiesMain) {
		this.quantitiesMain = quantitiesMain;
	}

	public BigDecimal getMaterialWasteRateMain() {
		return materialWasteRateMain;
	}

	public void setMaterialWasteRateMain(BigDecimal materialWasteRateMain) {
		this.materialWasteRateMain = materialWasteRateMain;
	}

	public BigDecimal getMaterialWasteMain() {
		return materialWasteMain;
	}

	public void setMaterialWasteMain(BigDecimal materialWasteMain) {
		this.materialWasteMain = materialWasteMain;
	}

	public BigDecimal getMaterialDosageMain() {
		return materialDosageMain;
	}

	public void setMaterialDosageMain(BigDecimal materialDosageMain) {
		this.materialDosageMain = materialDosageMain;
	}

	public BigDecimal getQuantitiesDecorate() {
		return quantitiesDecorate;
	}

	public void setQuantitiesDecorate(BigDecimal quantitiesDecorate) {
		this.quantitiesDecorate = quantitiesDecorate;
	}

	public BigDecimal getMaterialWasteRateDecorate() {
		return materialWasteRateDecorate;
	}

	public void setMaterialWasteRateDecorate(BigDecimal materialWasteRateDecorate) {
		this.materialWasteRateDecorate = materialWasteRateDecorate;
	}

	public BigDecimal getMaterialWasteDecorate() {
		return materialWasteDecorate;
	}

	public void setMaterialWasteDecorate(BigDecimal materialWasteDecorate) {
		this.materialWasteDecorate = materialWasteDecorate;
	}

	public BigDecimal getMaterialDosageDecorate() {
		return materialDosageDecorate;
	}

	public void setMaterialDosageDecorate(BigDecimal materialDosageDecorate) {
		this.materialDosageDecorate = materialDosageDecorate;
	}

	public BigDecimal getSubtotal() {
		return subtotal;
	}

	public void setSubtotal(BigDecimal subtotal) {
		this.subtotal = subtotal;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public String getChangeReason() {
		return changeReason;
	}

	public void setChangeReason(String changeReason) {
		this.changeReason = changeReason;
	}

	public Date getEffectDate() {
		return effectDate;
	}

	public void setEffectDate(Date effectDate) {
		this.effectDate = effectDate;
	}

}
