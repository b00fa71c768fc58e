/*
 * Holds one row of a subcontract material analysis as a mutable bean: a material's code, name,
 * spec and unit, then quantity, waste rate, waste and dosage recorded three times over, for the
 * base, main-body and decoration parts, plus a subtotal and remarks. Unlike the detail and total
 * VOs, it has no children list and no tid or tpid fields, so its rows are flat. Every accessor
 * only stores or returns a field, and no method works out waste, dosage or subtotal from the
 * others.
 */
package com.lorlalio.business.bedget.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

/**
 * Inherits whatever BaseVO defines; the fields added here are all private with plain accessors.
 */
public class SubpackagematerialanalysisdetailVO extends BaseVO {

    /**
     * A fixed version, so Java serialization does not derive one from the field list; adding a
     * field alone does not break reading older serialized rows.
     */
    private static final long serialVersionUID = 1L;

    //序号
    private String sort;
    //项目编码
    private String billCode;
    //主表主键
    private Long mid;
    //材料编码
    private String materialsCode;
    //材料名称
    private String materialsName;
    //规格型号
    private String spec;
    //计量单位
    private String measuringUnit;
    //工程量(基础)
    private BigDecimal quantitiesBase;
    //材料损耗率(基础)
    private BigDecimal materialWasteRateBase;
    //材料损耗(基础)
    private BigDecimal materialWasteBase;
    //材料耗用量(基础)
    private BigDecimal materialDosageBase;
    //工程量(主体)
    private BigDecimal quantitiesMain;
    //材料损耗率(主体)
    private BigDecimal materialWasteRateMain;
    //材料损耗(主体)
    private BigDecimal materialWasteMain;
    //材料耗用量(主体)
    private BigDecimal materialDosageMain;
    //工程量(装修)
    private BigDecimal quantitiesDecorate;
    //材料损耗率(装修)
    private BigDecimal materialWasteRateDecorate;
    //材料损耗(装修)
    private BigDecimal materialWasteDecorate;
    //材料耗用量(装修)
    private BigDecimal materialDosageDecorate;
    //小计
    private BigDecimal subtotal;
    //备注
    private String remarks;
    /**
     * Null until set. The field is errorMessage here but errorMsg in SubpackagedetailVO, so code
     * reading one name from both types has to handle each separately.
     */
    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getMaterialsCode() {
        return materialsCode;
    }

    public void setMaterialsCode(String materialsCode) {
        this.materialsCode = materialsCode;
    }

    /**
     * Kept as a String, so a text comparison puts "10" before "9".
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
     * A Long wrapper where null means unset; unboxing a null into a long throws
     * NullPointerException.
     */
    public Long getMid() {
        return mid;
    }

    public void setMid(Long mid) {
        this.mid = mid;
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
     * Stored as given with no scale implied. Nothing here fixes whether two percent is held as
     * 0.02 or as 2, and the range is not checked; the Main and Decorate rates work the same way.
     */
    public BigDecimal getMaterialWasteRateBase() {
        return materialWasteRateBase;
    }

    public void setMaterialWasteRateBase(BigDecimal materialWasteRateBase) {
        this.materialWasteRateBase = materialWasteRateBase;
    }

    /**
     * Not computed from quantitiesBase and the rate: with quantitiesBase 100 and rate 0.02 this
     * still returns whatever was set, null included. The Main and Decorate groups behave the same
     * way.
     */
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
     * Not summed from the three dosage fields; a caller that changes any dosage must set the
     * subtotal again to keep the two in step.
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
}
