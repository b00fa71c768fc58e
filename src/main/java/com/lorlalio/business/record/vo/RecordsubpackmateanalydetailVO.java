/*
 * Holds one row of a subcontract material analysis, tied to a master record by mid and originalId.
 * For one material it carries a code, name, spec and unit, then quantity, waste rate, waste amount
 * and total for three groups (base, main and decorate), a subtotal, remarks and change details.
 * Each field has a plain getter and setter with no validation or arithmetic, so every value starts
 * null and is returned as set. Unlike the two other row types here, it has no tid, tpid or
 * children, so these rows cannot nest and only form a flat list.
 */
package com.lorlalio.business.record.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;

/**
 *
 * @Description 分包项目材料分析
 *
 */
public class RecordsubpackmateanalydetailVO extends BaseVO {

    /**
     * Pinned so Java serialization uses 1 instead of an id derived from the class shape, which any
     * field change would alter.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Has no field comment; it is stored and returned as given, with no format check.
     */
    private String billCode;

    /**
     * 主表id
     */
    private Long mid;

    /**
     * 主表原始id
     */
    private Long originalId;

    /**
     * 材料编码
     */
    private String materialsCode;

    /**
     * 材料名称
     */
    private String materialsName;

    /**
     * 规格型号
     */
    private String spec;

    /**
     * 单位
     */
    private String measuringUnit;

    /**
     * 基础子目数量
     */
    private BigDecimal quantitiesBase;

    /**
     * 基础子目损耗率
     */
    private BigDecimal materialWasteRateBase;

    /**
     * 基础子目损耗量
     */
    private BigDecimal materialWasteBase;

    /**
     * 基础子目合计
     */
    private BigDecimal materialDosageBase;

    /**
     * 基础子目主体工程数量
     */
    private BigDecimal quantitiesMain;

    /**
     * 主体工程损耗率
     */
    private BigDecimal materialWasteRateMain;

    /**
     * 主体工程损耗量
     */
    private BigDecimal materialWasteMain;

    /**
     * 主体工程合计
     */
    private BigDecimal materialDosageMain;

    /**
     * 基础子目装饰工程数量
     */
    private BigDecimal quantitiesDecorate;

    /**
     * 装饰工程损耗率
     */
    private BigDecimal materialWasteRateDecorate;

    /**
     * 装饰工程损耗量
     */
    private BigDecimal materialWasteDecorate;

    /**
     * 装饰工程合计
     */
    private BigDecimal materialDosageDecorate;

    /**
     * 小计
     */
    private BigDecimal subtotal;

    /**
     * 备注
     */
    private String remarks;

    /**
     * 变更状态
     */
    private String changeState;

    /**
     * 变更原因
     */
    private String changeReason;

    /**
     * 变更生效日期
     */
    private Date effectDate;

    public String getBillCode() {
        return this.billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    /**
     * mid and originalId are set independently; nothing requires either one or checks that they
     * agree.
     */
    public Long getMid() {
        return this.mid;
    }

    public void setMid(Long mid) {
        this.mid = mid;
    }

    public Long getOriginalId() {
        return this.originalId;
    }

    public void setOriginalId(Long originalId) {
        this.originalId = originalId;
    }

    public String getMaterialsName() {
        return this.materialsName;
    }

    public void setMaterialsName(String materialsName) {
        this.materialsName = materialsName;
    }

    public String getSpec() {
        return this.spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getMeasuringUnit() {
        return this.measuringUnit;
    }

    public void setMeasuringUnit(String measuringUnit) {
        this.measuringUnit = measuringUnit;
    }

    public BigDecimal getQuantitiesBase() {
        return this.quantitiesBase;
    }

    /**
     * Quantity, waste rate, waste amount and total for the base group are four separate fields;
     * setting the quantity and rate leaves the waste amount and total null until their own setters
     * are called. The main and decorate groups follow the same rule.
     */
    public void setQuantitiesBase(BigDecimal quantitiesBase) {
        this.quantitiesBase = quantitiesBase;
    }

    public BigDecimal getMaterialWasteRateBase() {
        return this.materialWasteRateBase;
    }

    /**
     * The rate is stored with no scale or rounding, so whether it is entered as a fraction or as a
     * percentage number is left to the caller.
     */
    public void setMaterialWasteRateBase(BigDecimal materialWasteRateBase) {
        this.materialWasteRateBase = materialWasteRateBase;
    }

    public BigDecimal getMaterialWasteBase() {
        return this.materialWasteBase;
    }

    public void setMaterialWasteBase(BigDecimal materialWasteBase) {
        this.materialWasteBase = materialWasteBase;
    }

    public BigDecimal getMaterialDosageBase() {
        return this.materialDosageBase;
    }

    public void setMaterialDosageBase(BigDecimal materialDosageBase) {
        this.materialDosageBase = materialDosageBase;
    }

    public BigDecimal getQuantitiesMain() {
        return this.quantitiesMain;
    }

    public void setQuantitiesMain(BigDecimal quantitiesMain) {
        this.quantitiesMain = quantitiesMain;
    }

    public BigDecimal getMaterialWasteRateMain() {
        return this.materialWasteRateMain;
    }

    public void setMaterialWasteRateMain(BigDecimal materialWasteRateMain) {
        this.materialWasteRateMain = materialWasteRateMain;
    }

    public BigDecimal getMaterialWasteMain() {
        return this.materialWasteMain;
    }

    public void setMaterialWasteMain(BigDecimal materialWasteMain) {
        this.materialWasteMain = materialWasteMain;
    }

    public BigDecimal getMaterialDosageMain() {
        return this.materialDosageMain;
    }

    public void setMaterialDosageMain(BigDecimal materialDosageMain) {
        this.materialDosageMain = materialDosageMain;
    }

    public BigDecimal getQuantitiesDecorate() {
        return this.quantitiesDecorate;
    }

    public void setQuantitiesDecorate(BigDecimal quantitiesDecorate) {
        this.quantitiesDecorate = quantitiesDecorate;
    }

    public BigDecimal getMaterialWasteRateDecorate() {
        return this.materialWasteRateDecorate;
    }

    public void setMaterialWasteRateDecorate(BigDecimal materialWasteRateDecorate) {
        this.materialWasteRateDecorate = materialWasteRateDecorate;
    }

    public BigDecimal getMaterialWasteDecorate() {
        return this.materialWasteDecorate;
    }

    public void setMaterialWasteDecorate(BigDecimal materialWasteDecorate) {
        this.materialWasteDecorate = materialWasteDecorate;
    }

    public BigDecimal getMaterialDosageDecorate() {
        return this.materialDosageDecorate;
    }

    public void setMaterialDosageDecorate(BigDecimal materialDosageDecorate) {
        this.materialDosageDecorate = materialDosageDecorate;
    }

    /**
     * Not summed from materialDosageBase, materialDosageMain and materialDosageDecorate; it holds
     * only what was last set, even if those change later.
     */
    public BigDecimal getSubtotal() {
        return this.subtotal;
    }

    public void setSubtotal(BigDecimal subtotal) {
        this.subtotal = subtotal;
    }

    public String getRemarks() {
        return this.remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getChangeState() {
        return this.changeState;
    }

    /**
     * Any String is accepted as the state; no fixed list of values is checked here.
     */
    public void setChangeState(String changeState) {
        this.changeState = changeState;
    }

    public String getChangeReason() {
        return this.changeReason;
    }

    public void setChangeReason(String changeReason) {
        this.changeReason = changeReason;
    }

    /**
     * Returns the stored Date object itself, which is mutable, so changing it through setTime
     * alters this row as well.
     */
    public Date getEffectDate() {
        return this.effectDate;
    }

    /**
     * Keeps the caller's Date reference, so later edits the caller makes to that object are
     * visible here.
     */
    public void setEffectDate(Date effectDate) {
        this.effectDate = effectDate;
    }

    /**
     * The materialsCode accessors sit at the end, apart from the other material fields, but behave
     * the same: the code is stored and returned unchanged.
     */
    public String getMaterialsCode() {
        return materialsCode;
    }

    public void setMaterialsCode(String materialsCode) {
        this.materialsCode = materialsCode;
    }

}
