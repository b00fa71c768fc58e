/*
 * Carries one row of a material analysis for a change. The row holds the material code, name, spec
 * and unit, then one set of quantity, waste rate, waste amount and unit dosage for each of the
 * base, main and decorate groups, plus a subtotal, remarks, change reason, effect date and error
 * text. Every setter stores its argument exactly as given, with no check, rounding or derived
 * value. Nothing ties the group figures to the subtotal, so a caller that changes one must set the
 * other itself.
 */
package com.lorlalio.business.change.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;

public class ChangematerialanalysisdetailVO extends BaseVO {

    /**
     * Java serialization compares this value when it reads a stored object. Keeping it fixed lets
     * data written before a field was added still load, with the new field left null.
     */
    private static final long serialVersionUID = 1L;
    //序号
    private String sort;
    //定额编号
    private String billCode;
    //主表id
    private Long mid;
    //原始行id
    private Long originalId;
    //主材种类编码
    private String materialsCode;
    //主材种类名称
    private String materialsName;
    //规格型号
    private String spec;
    //计量单位
    private String measuringUnit;
    //工程量（基础）
    private BigDecimal quantitiesBase;
    //损耗率（基础）
    private BigDecimal materialWasteRateBase;
    //损耗量（基础）
    private BigDecimal materialWasteBase;
    //单位用量（基础）
    private BigDecimal materialDosageBase;
    //工程量（主体）
    private BigDecimal quantitiesMain;
    //损耗率（主体）
    private BigDecimal materialWasteRateMain;
    //损耗量（主体）
    private BigDecimal materialWasteMain;
    //单位用量（主体）
    private BigDecimal materialDosageMain;
    //工程量（装饰）
    private BigDecimal quantitiesDecorate;
    //损耗率（装饰）
    private BigDecimal materialWasteRateDecorate;
    //损耗量（装饰）
    private BigDecimal materialWasteDecorate;
    //单位用量（装饰）
    private BigDecimal materialDosageDecorate;
    //小计
    private BigDecimal subtotal;
    //备注
    private String remarks;
    //变更理由
    private String changeReason;
    //生效日期
    private Date effectDate;

    /**
     * Plain stored text. No accessor here reads it, so setting it does not block reading or
     * writing any other field.
     */
    private String errorMessage;

    /**
     * Sort order is held as text, so ordering by it compares characters: "10" sorts before "9"
     * unless callers pad or parse it.
     */
    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    /**
     * The id is a boxed Long and is null until set. Two equal ids compared with == are only
     * certain to match inside -128 to 127, so comparisons need equals.
     */
    public Long getMid() {
        return mid;
    }

    public void setMid(Long mid) {
        this.mid = mid;
    }

    /**
     * Like mid, this id may be null and is kept separate from it; nothing here checks that the two
     * refer to related rows.
     */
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
     * Each BigDecimal getter returns null, not zero, until its setter is called, so arithmetic
     * across the groups must handle null first. Values keep their scale: new
     * BigDecimal("1.0").equals(new BigDecimal("1.00")) is false, while compareTo returns 0.
     */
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

    /**
     * Returns whatever was last set; it is not summed from the base, main and decorate figures.
     * After any of those change, the subtotal keeps its old value until it is set again.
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

    public String getChangeReason() {
        return changeReason;
    }

    public void setChangeReason(String changeReason) {
        this.changeReason = changeReason;
    }

    /**
     * Returns the stored Date instance itself, and the setter keeps the caller's instance.
     * Mutating either object later therefore changes this row's date too.
     */
    public Date getEffectDate() {
        return effectDate;
    }

    public void setEffectDate(Date effectDate) {
        this.effectDate = effectDate;
    }

    public String getMaterialsCode() {
        return materialsCode;
    }

    public void setMaterialsCode(String materialsCode) {
        this.materialsCode = materialsCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
