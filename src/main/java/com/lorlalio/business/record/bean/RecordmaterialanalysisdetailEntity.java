/*
 * Holds one row of the material-analysis detail table as a MyBatis-Plus entity. Each private field
 * is bound by @TableField to a column of ejc_record_budgetmanage_materialanalysisdetail, and its
 * getter and setter pass the value through with no check or conversion. Quantity, waste rate,
 * waste amount and dosage are kept separately for base, main and decorate, plus a subtotal, all as
 * BigDecimal. None of these is derived from another here. The row points to its parent record
 * through mid and to a source row through originalId. It also carries bill code, change state,
 * change reason and effective date.
 */
package com.lorlalio.business.record.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

@TableName("ejc_record_budgetmanage_materialanalysisdetail")
public class RecordmaterialanalysisdetailEntity extends BaseEntity {

	/**
	 * A fixed serialization version means that adding or removing fields does not by itself change
	 * the version and cause earlier serialized forms to be rejected.
	 */
	private static final long serialVersionUID = 1L;

	//单据编码
	@TableField(value = "bill_code")
	private String billCode;
	//PID主表
	@TableField(value = "mid")
	private Long mid;
	//原始id
	@TableField(value = "original_id")
	private Long originalId;
	//材料名称
	@TableField(value = "materials_name")
	private String materialsName;
	//规格型号
	@TableField(value = "spec")
	private String spec;
	//计量单位
	@TableField(value = "measuring_unit")
	private String measuringUnit;
	//定额工程量
	@TableField(value = "quantities_base")
	private BigDecimal quantitiesBase;
	//基层损耗率
	@TableField(value = "material_waste_rate_base")
	private BigDecimal materialWasteRateBase;
	//基层损耗量
	@TableField(value = "material_waste_base")
	private BigDecimal materialWasteBase;
	//基层用量
	@TableField(value = "material_dosage_base")
	private BigDecimal materialDosageBase;
	//面层工程量
	@TableField(value = "quantities_main")
	private BigDecimal quantitiesMain;
	//面层材料损耗率
	@TableField(value = "material_waste_rate_main")
	private BigDecimal materialWasteRateMain;
	//面层损耗量
	@TableField(value = "material_waste_main")
	private BigDecimal materialWasteMain;
	/**
	 * Main dosage, stored as given like the other BigDecimal amounts. It is null when never set,
	 * so arithmetic such as add on it needs a null check first.
	 */
	@TableField(value = "material_dosage_main")
	private BigDecimal materialDosageMain;
	//装饰面层工程量
	@TableField(value = "quantities_decorate")
	private BigDecimal quantitiesDecorate;
	//装饰面层材料损耗率
	@TableField(value = "material_waste_rate_decorate")
	private BigDecimal materialWasteRateDecorate;
	//装饰面层材料损耗量
	@TableField(value = "material_waste_decorate")
	private BigDecimal materialWasteDecorate;
	//装饰面层材料用量
	@TableField(value = "material_dosage_decorate")
	private BigDecimal materialDosageDecorate;
	//小计
	@TableField(value = "subtotal")
	private BigDecimal subtotal;
	//备注
	@TableField(value = "remarks")
	private String remarks;
	//变更状态
	@TableField(value = "change_state")
	private String changeState;
	//变更原因
	@TableField(value = "change_reason")
	private String changeReason;
	//生效日期
	@TableField(value = "effect_date")
	private Date effectDate;


	/**
	 * 获取单据编码
	 * @return
	 */
	public String getBillCode() {
		return billCode;
	}

	/**
	 * 设置单据编码
	 * @param billCode
	 */
	public void setBillCode(String billCode) {
		this.billCode = billCode;
	}
	/**
	 * 获取PID主表
	 * @return
	 */
	public Long getMid() {
		// Returns a Long that may be null for a row not yet linked to its parent. Unboxing it to
		// long would then throw NullPointerException.
		return mid;
	}

	/**
	 * 设置PID主表
	 * @param mid
	 */
	public void setMid(Long mid) {
		this.mid = mid;
	}
	/**
	 * 获取原始id
	 * @return
	 */
	public Long getOriginalId() {
		return originalId;
	}

	/**
	 * 设置原始id
	 * @param originalId
	 */
	public void setOriginalId(Long originalId) {
		this.originalId = originalId;
	}
	/**
	 * 获取材料名称
	 * @return
	 */
	public String getMaterialsName() {
		return materialsName;
	}

	/**
	 * 设置材料名称
	 * @param materialsName
	 */
	public void setMaterialsName(String materialsName) {
		this.materialsName = materialsName;
	}
	/**
	 * 获取规格型号
	 * @return
	 */
	public String getSpec() {
		return spec;
	}

	/**
	 * 设置规格型号
	 * @param spec
	 */
	public void setSpec(String spec) {
		this.spec = spec;
	}
	/**
	 * 获取计量单位
	 * @return
	 */
	public String getMeasuringUnit() {
		return measuringUnit;
	}

	/**
	 * 设置计量单位
	 * @param measuringUnit
	 */
	public void setMeasuringUnit(String measuringUnit) {
		this.measuringUnit = measuringUnit;
	}
	/**
	 * 获取定额工程量
	 * @return
	 */
	public BigDecimal getQuantitiesBase() {
		// Returns the stored reference. BigDecimal is immutable, so sharing it cannot change this
		// entity's value.
		return quantitiesBase;
	}

	/**
	 * 设置定额工程量
	 * @param quantitiesBase
	 */
	public void setQuantitiesBase(BigDecimal quantitiesBase) {
		this.quantitiesBase = quantitiesBase;
	}
	/**
	 * 获取基层损耗率
	 * @return
	 */
	public BigDecimal getMaterialWasteRateBase() {
		return materialWasteRateBase;
	}

	/**
	 * 设置基层损耗率
	 * @param materialWasteRateBase
	 */
	public void setMaterialWasteRateBase(BigDecimal materialWasteRateBase) {
		// No range or null check is made, so any rate, including a negative one or null, is stored
		// unchanged.
		this.materialWasteRateBase = materialWasteRateBase;
	}
	/**
	 * 获取基层损耗量
	 * @return
	 */
	public BigDecimal getMaterialWasteBase() {
		return materialWasteBase;
	}

	/**
	 * 设置基层损耗量
	 * @param materialWasteBase
	 */
	public void setMaterialWasteBase(BigDecimal materialWasteBase) {
		this.materialWasteBase = materialWasteBase;
	}
	/**
	 * 获取基层用量
	 * @return
	 */
	public BigDecimal getMaterialDosageBase() {
		return materialDosageBase;
	}

	/**
	 * 设置基层用量
	 * @param materialDosageBase
	 */
	public void setMaterialDosageBase(BigDecimal materialDosageBase) {
		this.materialDosageBase = materialDosageBase;
	}
	/**
	 * 获取面层工程量
	 * @return
	 */
	public BigDecimal getQuantitiesMain() {
		return quantitiesMain;
	}

	/**
	 * 设置面层工程量
	 * @param quantitiesMain
	 */
	public void setQuantitiesMain(BigDecimal quantitiesMain) {
		this.quantitiesMain = quantitiesMain;
	}
	/**
	 * 获取面层材料损耗率
	 * @return
	 */
	public BigDecimal getMaterialWasteRateMain() {
		return materialWasteRateMain;
	}

	/**
	 * 设置面层材料损耗率
	 * @param materialWasteRateMain
	 */
	public void setMaterialWasteRateMain(BigDecimal materialWasteRateMain) {
		this.materialWasteRateMain = materialWasteRateMain;
	}
	/**
	 * 获取面层损耗量
	 * @return
	 */
	public BigDecimal getMaterialWasteMain() {
		return materialWasteMain;
	}

	/**
	 * 设置面层损耗量
	 * @param materialWasteMain
	 */
	public void setMaterialWasteMain(BigDecimal materialWasteMain) {
		this.materialWasteMain = materialWasteMain;
	}

	/**
	 * Same contract as the other dosage getters: it returns the stored value, which is null until
	 * a setter or the mapper fills it.
	 */
	public BigDecimal getMaterialDosageMain() {
		return materialDosageMain;
	}

	public void setMaterialDosageMain(BigDecimal materialDosageMain) {
		this.materialDosageMain = materialDosageMain;
	}
	/**
	 * 获取装饰面层工程量
	 * @return
	 */
	public BigDecimal getQuantitiesDecorate() {
		return quantitiesDecorate;
	}

	/**
	 * 设置装饰面层工程量
	 * @param quantitiesDecorate
	 */
	public void setQuantitiesDecorate(BigDecimal quantitiesDecorate) {
		this.quantitiesDecorate = quantitiesDecorate;
	}
	/**
	 * 获取装饰面层材料损耗率
	 * @return
	 */
	public BigDecimal getMaterialWasteRateDecorate() {
		return materialWasteRateDecorate;
	}

	/**
	 * 设置装饰面层材料损耗率
	 * @param materialWasteRateDecorate
	 */
	public void setMaterialWasteRateDecorate(BigDecimal materialWasteRateDecorate) {
		this.materialWasteRateDecorate = materialWasteRateDecorate;
	}
	/**
	 * 获取装饰面层材料损耗量
	 * @return
	 */
	public BigDecimal getMaterialWasteDecorate() {
		return materialWasteDecorate;
	}

	/**
	 * 设置装饰面层材料损耗量
	 * @param materialWasteDecorate
	 */
	public void setMaterialWasteDecorate(BigDecimal materialWasteDecorate) {
		this.materialWasteDecorate = materialWasteDecorate;
	}
	/**
	 * 获取装饰面层材料用量
	 * @return
	 */
	public BigDecimal getMaterialDosageDecorate() {
		return materialDosageDecorate;
	}

	/**
	 * 设置装饰面层材料用量
	 * @param materialDosageDecorate
	 */
	public void setMaterialDosageDecorate(BigDecimal materialDosageDecorate) {
		this.materialDosageDecorate = materialDosageDecorate;
	}
	/**
	 * 获取小计
	 * @return
	 */
	public BigDecimal getSubtotal() {
		// Returns the stored subtotal as is. It is not recomputed from the base, main or decorate
		// dosages, so after any of those changes it stays at whatever value was last set.
		return subtotal;
	}

	/**
	 * 设置小计
	 * @param subtotal
	 */
	public void setSubtotal(BigDecimal subtotal) {
		this.subtotal = subtotal;
	}
	/**
	 * 获取备注
	 * @return
	 */
	public String getRemarks() {
		return remarks;
	}

	/**
	 * 设置备注
	 * @param remarks
	 */
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
	/**
	 * 获取变更状态
	 * @return
	 */
	public String getChangeState() {
		return changeState;
	}

	/**
	 * 设置变更状态
	 * @param changeState
	 */
	public void setChangeState(String changeState) {
		// Accepts any string. No set of allowed change states is checked here.
		this.changeState = changeState;
	}
	/**
	 * 获取变更原因
	 * @return
	 */
	public String getChangeReason() {
		return changeReason;
	}

	/**
	 * 设置变更原因
	 * @param changeReason
	 */
	public void setChangeReason(String changeReason) {
		this.changeReason = changeReason;
	}
	/**
	 * 获取生效日期
	 * @return
	 */
	public Date getEffectDate() {
		// Returns the stored Date object itself. Date is mutable, so a caller that changes it also
		// changes this entity's effective date.
		return effectDate;
	}

	/**
	 * 设置生效日期
	 * @param effectDate
	 */
	public void setEffectDate(Date effectDate) {
		// Keeps the caller's Date object rather than a copy, so later changes the caller makes to
		// that object alter the stored date.
		this.effectDate = effectDate;
	}


}
