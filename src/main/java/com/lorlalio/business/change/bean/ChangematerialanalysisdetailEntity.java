/*
 * Holds one row of the ejc_change_budgetmanage_materialanalysisdetail table as a MyBatis-Plus
 * entity. @TableName binds the class to that table, and each @TableField binds a field to the
 * named column. For each of three scopes (base, main and decorate) a row carries a quantity, a
 * waste rate, a waste amount and a with-waste dosage, next to a subtotal, identifiers, text fields
 * and an effect date. No method computes or checks anything: each getter returns its field and
 * each setter overwrites it, so derived figures stay whatever the caller stored. Every field has a
 * reference type, so any of them can be null until set.
 */
package com.lorlalio.business.change.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @Description 变更材料分析明细
 */
@TableName("ejc_change_budgetmanage_materialanalysisdetail")
public class ChangematerialanalysisdetailEntity extends BaseEntity {

    /**
     * Fixed at 1 so that, if the class is serializable, adding a field does not change its
     * serialization version; change it only when older serialized instances must stop loading.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 编号
     */
    @TableField(value = "bill_code")
    private String billCode;

    /**
     * mid
     */
    @TableField(value = "mid")
    private Long mid;

    /**
     * 原始数据，当前变更申请单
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
     * 基础用量
     */
    @TableField(value = "quantities_base")
    private BigDecimal quantitiesBase;

    /**
     * 基础损耗率（%）
     */
    @TableField(value = "material_waste_rate_base")
    private BigDecimal materialWasteRateBase;

    /**
     * 基础损耗
     */
    @TableField(value = "material_waste_base")
    private BigDecimal materialWasteBase;

    /**
     * 基础含损耗实际用量
     */
    @TableField(value = "material_dosage_base")
    private BigDecimal materialDosageBase;

    /**
     * 主材用量
     */
    @TableField(value = "quantities_main")
    private BigDecimal quantitiesMain;

    /**
     * 主材损耗率（%）
     */
    @TableField(value = "material_waste_rate_main")
    private BigDecimal materialWasteRateMain;

    /**
     * 主材损耗
     */
    @TableField(value = "material_waste_main")
    private BigDecimal materialWasteMain;

    /**
     * 含损耗实际主材用量
     */
    @TableField(value = "material_dosage_main")
    private BigDecimal materialDosageMain;

    /**
     * 精装用量
     */
    @TableField(value = "quantities_decorate")
    private BigDecimal quantitiesDecorate;

    /**
     * 精装损耗率（%）
     */
    @TableField(value = "material_waste_rate_decorate")
    private BigDecimal materialWasteRateDecorate;

    /**
     * 精装损耗
     */
    @TableField(value = "material_waste_decorate")
    private BigDecimal materialWasteDecorate;

    /**
     * 含损耗实际精装用量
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
     * 生效时间
     */
    @TableField(value = "effect_date")
    private Date effectDate;

    /**
     * Bound to bill_code; the setter accepts any string, including null or a code another row
     * already uses, because nothing here checks uniqueness.
     */
    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    /**
     * Returns the boxed mid value, which is null until set or until a row holding null is mapped
     * in.
     */
    public Long getMid() {
        return mid;
    }

    public void setMid(Long mid) {
        this.mid = mid;
    }

    /**
     * originalId is a boxed Long, so compare two ids with equals rather than ==, which tests
     * object identity; for example, two separately created Long objects holding 1000 need not be
     * ==.
     */
    public Long getOriginalId() {
        return originalId;
    }

    public void setOriginalId(Long originalId) {
        this.originalId = originalId;
    }

    /**
     * Bound to materials_name; stored as given, with no trimming or length check.
     */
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

    /**
     * Bound to measuring_unit; the quantity fields below carry no unit of their own, so they are
     * read in terms of this text.
     */
    public String getMeasuringUnit() {
        return measuringUnit;
    }

    public void setMeasuringUnit(String measuringUnit) {
        this.measuringUnit = measuringUnit;
    }

    /**
     * BigDecimal keeps exact decimal digits, but its equals also compares scale: 1.0 and 1.00 are
     * not equal, while compareTo returns 0, so compare quantities with compareTo.
     */
    public BigDecimal getQuantitiesBase() {
        return quantitiesBase;
    }

    public void setQuantitiesBase(BigDecimal quantitiesBase) {
        this.quantitiesBase = quantitiesBase;
    }

    /**
     * Kept exactly as set; no code here turns this rate into materialWasteBase or applies it to
     * quantitiesBase.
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
     * Not derived by this class from quantitiesBase, materialWasteRateBase or materialWasteBase;
     * if the stored figures are meant to agree, a caller that changes one of them must set this as
     * well.
     */
    public BigDecimal getMaterialDosageBase() {
        return materialDosageBase;
    }

    public void setMaterialDosageBase(BigDecimal materialDosageBase) {
        this.materialDosageBase = materialDosageBase;
    }

    /**
     * Main-scope quantity, handled like the base quantity above: stored as set and compared with
     * compareTo.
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

    /**
     * Like the base dosage, nothing here derives it from the main quantity, rate or waste.
     */
    public BigDecimal getMaterialDosageMain() {
        return materialDosageMain;
    }

    public void setMaterialDosageMain(BigDecimal materialDosageMain) {
        this.materialDosageMain = materialDosageMain;
    }

    /**
     * Decorate-scope quantity; only an assignment, with no check for null or negative values.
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

    /**
     * Set by the caller alone; no code here relates it to quantitiesDecorate or
     * materialWasteRateDecorate.
     */
    public BigDecimal getMaterialDosageDecorate() {
        return materialDosageDecorate;
    }

    public void setMaterialDosageDecorate(BigDecimal materialDosageDecorate) {
        this.materialDosageDecorate = materialDosageDecorate;
    }

    /**
     * No code here sums the three dosages into this subtotal; it holds only the value last set.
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
     * Bound to change_reason; free text with no length check here.
     */
    public String getChangeReason() {
        return changeReason;
    }

    public void setChangeReason(String changeReason) {
        this.changeReason = changeReason;
    }

    /**
     * Returns the stored Date object itself, not a copy, so calling setTime on the result also
     * changes this entity's effect date.
     */
    public Date getEffectDate() {
        return effectDate;
    }

    /**
     * Keeps the caller's Date reference, so later changes the caller makes to that object show up
     * in this entity.
     */
    public void setEffectDate(Date effectDate) {
        this.effectDate = effectDate;
    }


    /**
     * Bound to materials_code; kept apart from materialsName, so setting one never updates the
     * other.
     */
    public String getMaterialsCode() {
        return materialsCode;
    }

    public void setMaterialsCode(String materialsCode) {
        this.materialsCode = materialsCode;
    }
}
