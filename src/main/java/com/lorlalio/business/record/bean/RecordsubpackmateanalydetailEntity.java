/*
 * Maps one row of ejc_record_budgetmanage_subpackmateanalydetail through MyBatis-Plus. A row holds
 * a material's code, name, spec and unit, then a quantity, waste rate, waste amount and dosage for
 * each of the base, main and decorate groups, plus a subtotal, remarks and a change state, reason
 * and effective date. Besides the serialization constant, each field has only a plain getter and
 * setter. No waste amount, dosage or subtotal is computed from a rate or quantity here; callers
 * store whatever values they calculate.
 */
package com.lorlalio.business.record.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

@TableName("ejc_record_budgetmanage_subpackmateanalydetail")
public class RecordsubpackmateanalydetailEntity extends BaseEntity {

	/**
	 * Fixed serialization version, kept constant as fields are added so earlier serialized
	 * instances still load.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Nullable; under MyBatis-Plus's default field strategy a null field is omitted from inserts
	 * and updates by id, so setting null does not clear the column through those calls.
	 */
	@TableField("bill_code")
    private String billCode;

	@TableField("mid")
	private Long mid;

	/**
	 * Stored as given; no check on its value is made here.
	 */
	@TableField("original_id")
	private Long originalId;

	/**
	 * Declared apart from the main field block; field order does not matter, since the column
	 * comes only from the annotation.
	 */
	@TableField("materials_code")
	private String materialsCode;

	public String getMaterialsCode() {
		return materialsCode;
	}

	public void setMaterialsCode(String materialsCode) {
		this.materialsCode = materialsCode;
	}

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

	/**
	 * Base group: quantity, rate, waste and dosage are four independent columns, so changing
	 * quantitiesBase leaves the waste and dosage unchanged until a caller recomputes them.
	 */
	public BigDecimal getQuantitiesBase() {
		return quantitiesBase;
	}

	public void setQuantitiesBase(BigDecimal quantitiesBase) {
		this.quantitiesBase = quantitiesBase;
	}

	/**
	 * The rate is labelled as a percent, but nothing here checks its range; 5 and 0.05 are both
	 * accepted, so callers must agree which scale is stored.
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

	public BigDecimal getMaterialDosageBase() {
		return materialDosageBase;
	}

	public void setMaterialDosageBase(BigDecimal materialDosageBase) {
		this.materialDosageBase = materialDosageBase;
	}

	/**
	 * The main group mirrors the base group column for column and is likewise not derived from it.
	 */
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

	/**
	 * The decorate group follows the same four-column pattern as base and main.
	 */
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

	/**
	 * Stored as given; it is not summed from the three group dosages here, so it can differ from
	 * them if a caller updates one without the other.
	 */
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

	/**
	 * Free-text state with no enum; any string, including empty or null, is accepted.
	 */
	public String getChangeState() {
		return changeState;
	}

	public void setChangeState(String changeState) {
		this.changeState = changeState;
	}

	public String getChangeReason() {
		return changeReason;
	}

	public void setChangeReason(String changeReason) {
		this.changeReason = changeReason;
	}

	/**
	 * Returns the stored Date itself, so a caller mutating it alters this entity.
	 */
	public Date getEffectDate() {
		return effectDate;
	}

	/**
	 * Keeps the caller's Date reference, not a copy.
	 */
	public void setEffectDate(Date effectDate) {
		this.effectDate = effectDate;
	}

	/**
     * 材料名称
     */
	@TableField("materials_name")
	private String materialsName;

	/**
     * 规格型号
     */
	@TableField("spec")
	private String spec;

	/**
     * 单位
     */
	@TableField("measuring_unit")
	private String measuringUnit;

	/**
     * 基础工程量
     */
	@TableField("quantities_base")
	private BigDecimal quantitiesBase;

	/**
     * 基础材料换算损耗率%
     */
	@TableField("material_waste_rate_base")
	private BigDecimal materialWasteRateBase;

	/**
     * 基础材料换算损耗量
     */
	@TableField("material_waste_base")
	private BigDecimal materialWasteBase;

	/**
     * 基础材料换算用量
     */
	@TableField("material_dosage_base")
	private BigDecimal materialDosageBase;

	/**
     * 主体工程量
     */
	@TableField("quantities_main")
	private BigDecimal quantitiesMain;

	/**
     * 主体材料换算损耗率%
     */
	@TableField("material_waste_rate_main")
	private BigDecimal materialWasteRateMain;

	/**
     * 主体材料换算损耗量
     */
	@TableField("material_waste_main")
	private BigDecimal materialWasteMain;

	/**
     * 主体材料换算用量
     */
	@TableField("material_dosage_main")
	private BigDecimal materialDosageMain;

	/**
     * 装饰工程量
     */
	@TableField("quantities_decorate")
	private BigDecimal quantitiesDecorate;

	/**
     * 装饰材料换算损耗率%
     */
	@TableField("material_waste_rate_decorate")
	private BigDecimal materialWasteRateDecorate;

	/**
     * 装饰材料换算损耗量
     */
	@TableField("material_waste_decorate")
	private BigDecimal materialWasteDecorate;

	/**
     * 装饰材料换算用量
     */
	@TableField("material_dosage_decorate")
	private BigDecimal materialDosageDecorate;

	/**
     * 小计
     */
	@TableField("subtotal")
	private BigDecimal subtotal;

	/**
     * 备注
     */
	@TableField("remarks")
	private String remarks;

	/**
     * 变更状态
     */
	@TableField("change_state")
	private String changeState;

	/**
     * 变更原因
     */
	@TableField("change_reason")
	private String changeReason;

	/**
     * 生效日期
     */
	@TableField("effect_date")
	private Date effectDate;


}
