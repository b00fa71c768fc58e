/*
 * Holds one row of material usage data as a mutable bean. Its fields form three parallel groups of
 * quantity, waste rate, waste and dosage, with the suffixes Base, Main and Decorate, plus a
 * subtotal. Every value is stored exactly as set: no field is computed from another, and every
 * BigDecimal starts as null. errorMessage lets a caller attach a text message to the row.
 */
package com.lorlalio.business.change.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 变更分包材料分析明细子表VO
 */
public class ChangesubpackmateanalydetailVO extends BaseVO {
    /**
     * Fixed serialization version; changing it breaks reading of forms serialized with the old
     * value.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Sort key kept as a String, so text ordering puts "10" ahead of "9".
     */
    private String sort;
    private String billCode;
    /**
     * mid
     */
    private Long mid;
    /**
     * mid and originalId are both Long and stored as given; this class does not check either
     * against anything.
     */
    private Long originalId;

    private String materialsName;
    private String spec;
    private String measuringUnit;
    /**
     * Base group: its four values are independent. Setting quantitiesBase to 10 and
     * materialWasteRateBase to 0.05 leaves materialWasteBase and materialDosageBase null until a
     * caller sets them.
     */
    private BigDecimal quantitiesBase;
    private BigDecimal materialWasteRateBase;
    private BigDecimal materialWasteBase;
    private BigDecimal materialDosageBase;
    /**
     * Main group, with the same layout as the Base group and likewise no derivation between its
     * fields.
     */
    private BigDecimal quantitiesMain;
    private BigDecimal materialWasteRateMain;
    private BigDecimal materialWasteMain;
    private BigDecimal materialDosageMain;
    /**
     * Decorate group, laid out like the other two; no setter of one group touches another group.
     */
    private BigDecimal quantitiesDecorate;
    private BigDecimal materialWasteRateDecorate;
    private BigDecimal materialWasteDecorate;
    private BigDecimal materialDosageDecorate;
    /**
     * subtotal is not summed here from the three dosage fields. With dosages 3, 4 and 5 it remains
     * whatever was last set, which is null by default.
     */
    private BigDecimal subtotal;
    private String remarks;

    /**
     * changeReason and effectDate are free values with no check between them.
     */
    private String changeReason;

    private Date effectDate;

    /**
     * materialsCode is stored apart from materialsName and spec; nothing here keeps the code and
     * name consistent.
     */
    private String materialsCode;

    /**
     * Message text exposed as the bean property errorMessage, unlike errorMsg in
     * ChangesubpackagedetailVO, so code reading both row types must use each name.
     */
    private String errorMessage;

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getSort() {
        return sort;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getBillCode() {
        return billCode;
    }
    /**
     * 设置：mid
     */
    public void setMid(Long mid) {
        this.mid = mid;
    }
    /**
     * 获取：mid
     */
    public Long getMid() {
        return mid;
    }

    public void setOriginalId(Long originalId) {
        this.originalId = originalId;
    }

    public Long getOriginalId() {
        return originalId;
    }

    public void setMaterialsName(String materialsName) {
        this.materialsName = materialsName;
    }

    public String getMaterialsName() {
        return materialsName;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getSpec() {
        return spec;
    }

    public void setMeasuringUnit(String measuringUnit) {
        this.measuringUnit = measuringUnit;
    }

    public String getMeasuringUnit() {
        return measuringUnit;
    }

    public void setQuantitiesBase(BigDecimal quantitiesBase) {
        this.quantitiesBase = quantitiesBase;
    }

    public BigDecimal getQuantitiesBase() {
        return quantitiesBase;
    }

    /**
     * Accepts the rate as given with no range check, so 0.05 and 5 are both stored unchanged.
     */
    public void setMaterialWasteRateBase(BigDecimal materialWasteRateBase) {
        this.materialWasteRateBase = materialWasteRateBase;
    }

    public BigDecimal getMaterialWasteRateBase() {
        return materialWasteRateBase;
    }

    public void setMaterialWasteBase(BigDecimal materialWasteBase) {
        this.materialWasteBase = materialWasteBase;
    }

    public BigDecimal getMaterialWasteBase() {
        return materialWasteBase;
    }

    public void setMaterialDosageBase(BigDecimal materialDosageBase) {
        this.materialDosageBase = materialDosageBase;
    }

    public BigDecimal getMaterialDosageBase() {
        return materialDosageBase;
    }

    public void setQuantitiesMain(BigDecimal quantitiesMain) {
        this.quantitiesMain = quantitiesMain;
    }

    public BigDecimal getQuantitiesMain() {
        return quantitiesMain;
    }

    public void setMaterialWasteRateMain(BigDecimal materialWasteRateMain) {
        this.materialWasteRateMain = materialWasteRateMain;
    }

    public BigDecimal getMaterialWasteRateMain() {
        return materialWasteRateMain;
    }

    public void setMaterialWasteMain(BigDecimal materialWasteMain) {
        this.materialWasteMain = materialWasteMain;
    }

    public BigDecimal getMaterialWasteMain() {
        return materialWasteMain;
    }

    public void setMaterialDosageMain(BigDecimal materialDosageMain) {
        this.materialDosageMain = materialDosageMain;
    }

    public BigDecimal getMaterialDosageMain() {
        return materialDosageMain;
    }

    public void setQuantitiesDecorate(BigDecimal quantitiesDecorate) {
        this.quantitiesDecorate = quantitiesDecorate;
    }

    public BigDecimal getQuantitiesDecorate() {
        return quantitiesDecorate;
    }

    public void setMaterialWasteRateDecorate(BigDecimal materialWasteRateDecorate) {
        this.materialWasteRateDecorate = materialWasteRateDecorate;
    }

    public BigDecimal getMaterialWasteRateDecorate() {
        return materialWasteRateDecorate;
    }

    public void setMaterialWasteDecorate(BigDecimal materialWasteDecorate) {
        this.materialWasteDecorate = materialWasteDecorate;
    }

    public BigDecimal getMaterialWasteDecorate() {
        return materialWasteDecorate;
    }

    public void setMaterialDosageDecorate(BigDecimal materialDosageDecorate) {
        this.materialDosageDecorate = materialDosageDecorate;
    }

    public BigDecimal getMaterialDosageDecorate() {
        return materialDosageDecorate;
    }

    public void setSubtotal(BigDecimal subtotal) {
        this.subtotal = subtotal;
    }

    /**
     * Returns null until setSubtotal is called.
     */
    public BigDecimal getSubtotal() {
        return subtotal;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getRemarks() {
        return remarks;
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
