/*
 * Maps one row of the ejc_change_budgetmanage_subpackmateanalydetail table for MyBatis-Plus. Each
 * row describes one material and, for each of three work segments, a quantity, a waste rate, a
 * waste amount and a dosage, plus a subtotal and remarks. Every figure is stored as set through a
 * plain getter and setter. None of the waste, dosage or subtotal values is derived here, so their
 * relationship to the quantities and rates must be maintained by the caller.
 */
package com.lorlalio.business.change.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Generated SQL for this bean targets this table. The bean keeps no link to a contract or a cost
 * row beyond the stored mid and original_id values.
 */
@TableName("ejc_change_budgetmanage_subpackmateanalydetail")
public class ChangesubpackmateanalydetailEntity extends BaseEntity {

	/**
	 * This is a pinned serialization id. If instances are serialized, changing it breaks
	 * deserialization of data written earlier.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * 单据编号
	 */	
	@TableField(value = "bill_code")
	private String billCode;
	/**
	 * 合同ID
	 */	
	@TableField(value = "mid")
	private Long mid;
	/**
	 * 原始单据id
	 */
	@TableField(value = "original_id")
	private Long originalId;
	/**
	 * 材料编码
	 */
	@TableField(value = "materials_code")
	private String materialsCode;
	/**
	 * 材料名称
	 */	
	@TableField(value = "materials_name")
	private String materialsName;
	/**
	 * 规格型号
	 */	
	@TableField(value = "spec")
	private String spec;
	/**
	 * 计量单位
	 */	
	@TableField(value = "measuring_unit")
	private String measuringUnit;
	/**
	 * 工程量（基础）
	 */	
	@TableField(value = "quantities_base")
	private BigDecimal quantitiesBase;
	/**
	 * 材料损耗率（基础）
	 */	
	@TableField(value = "material_waste_rate_base")
	private BigDecimal materialWasteRateBase;
	/**
	 * 材料损耗（基础）
	 */	
	@TableField(value = "material_waste_base")
	private BigDecimal materialWasteBase;
	/**
	 * 材料用量（基础）
	 */	
	@TableField(value = "material_dosage_base")
	private BigDecimal materialDosageBase;
	/**
	 * 工程量（主体）
	 */	
	@TableField(value = "quantities_main")
	private BigDecimal quantitiesMain;
	/**
	 * 材料损耗率（主体）
	 */	
	@TableField(value = "material_waste_rate_main")
	private BigDecimal materialWasteRateMain;
	/**
	 * 材料损耗（主体）
	 */	
	@TableField(value = "material_waste_main")
	private BigDecimal materialWasteMain;
	/**
	 * 材料用量（主体）
	 */	
	@TableField(value = "material_dosage_main")
	private BigDecimal materialDosageMain;
	/**
	 * 工程量（室内外装饰）
	 */	
	@TableField(value = "quantities_decorate")
	private BigDecimal quantitiesDecorate;
	/**
	 * 材料损耗率（室内外装饰）
	 */	
	@TableField(value = "material_waste_rate_decorate")
	private BigDecimal materialWasteRateDecorate;
	/**
	 * 材料损耗（室内外装饰）
	 */	
	@TableField(value = "material_waste_decorate")
	private BigDecimal materialWasteDecorate;
	/**
	 * 材料用量（室内外装饰）
	 */	
	@TableField(value = "material_dosage_decorate")
	private BigDecimal materialDosageDecorate;
	/**
	 * 小计
	 */	
	@TableField(value = "subtotal")
	private BigDecimal subtotal;
	/**
	 * 备注
	 */	
	@TableField(value = "remarks")
	private String remarks;

	/**
	 * 变更原因
	 */
	@TableField(value = "change_reason")
	private String changeReason;

	/**
	 * 生效日期
	 */
	@TableField(value = "effect_date")
	private Date effectDate;

	public String getBillCode() {
		return billCode;
	}

	public void setBillCode(String billCode) {
		this.billCode = billCode;
	}

	/**
	 * mid is a nullable Long. A row with no value returns null, so unboxing it without a check
	 * throws NullPointerException.
	 */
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

	/**
	 * The rate is held as given, with no scale or range check, so the caller alone decides whether
	 * a value like 5 or 0.05 is stored. Nothing here multiplies the rate into materialWasteBase.
	 */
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

	/**
	 * Dosage is not computed from quantity and waste. Setting quantitiesBase to 10 and
	 * materialWasteBase to 1 leaves getMaterialDosageBase unchanged until setMaterialDosageBase is
	 * called.
	 */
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

	/**
	 * The main-segment rate follows the same rule as the base one: it is stored untouched and
	 * feeds no other field.
	 */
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

	/**
	 * The decoration-segment rate is also stored untouched, so each of the three segments can hold
	 * a different scale without any error.
	 */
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

	/**
	 * The subtotal is a separate stored value, not a sum of the three dosage fields. After any
	 * segment changes, it must be set again if it is meant to match.
	 */
	public BigDecimal getSubtotal() {
		return subtotal;
	}

	/**
	 * The value is kept as passed, including null, and BigDecimal's scale is preserved. For
	 * example, 3.50 stays 3.50 rather than becoming 3.5.
	 */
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

	/**
	 * This returns the stored Date object itself, so a caller that mutates it changes this
	 * entity's value as well.
	 */
	public Date getEffectDate() {
		return effectDate;
	}

	/**
	 * This keeps a reference to the caller's Date rather than a copy, so later changes the caller
	 * makes show up here.
	 */
	public void setEffectDate(Date effectDate) {
		this.effectDate = effectDate;
	}

	/**
	 * These accessors sit after the others but read and write the materials_code field declared
	 * near the top. Their position in the class has no effect on the column mapping.
	 */
	public String getMaterialsCode() {
		return materialsCode;
	}

	public void setMaterialsCode(String materialsCode) {
		this.materialsCode = materialsCode;
	}
}
