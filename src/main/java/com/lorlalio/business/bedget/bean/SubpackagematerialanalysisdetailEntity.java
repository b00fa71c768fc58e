/*
 * Maps one row of table ejc_budgetmanage_subpackagematerialanalysisdetail through MyBatis-Plus.
 * @TableName names the table, and each instance field's @TableField names its column. A row
 * describes one material (code, name, spec, unit) and repeats the same four-value group, quantity,
 * waste rate, waste amount and dosage, for three sections suffixed Base, Main and Decorate,
 * followed by a subtotal and remarks. Nothing is calculated inside the class: every accessor reads
 * or writes a single field, so waste amounts, dosages and the subtotal hold only what the caller
 * sets.
 */
package com.lorlalio.business.bedget.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * @Description 分包主材辅材分析明细
 */
@TableName("ejc_budgetmanage_subpackagematerialanalysisdetail")
public class SubpackagematerialanalysisdetailEntity extends BaseEntity {

    /**
     * Java serialization reads this only when the class is serializable. Keeping it fixed lets
     * previously serialized instances still deserialize after fields change.
     */
    private static final long serialVersionUID = 1L;

    /** 主材料编码 **/
    @TableField(value = "materials_code")
    private String materialsCode;

    /** 单据编码 **/
    @TableField(value = "bill_code")
    private String billCode;
    /** mid **/
    @TableField(value = "mid")
    private Long mid;
    /** 材料名称 **/
    @TableField(value = "materials_name")
    private String materialsName;
    /** 规格型号 **/
    @TableField(value = "spec")
    private String spec;
    /** 单位 **/
    @TableField(value = "measuring_unit")
    private String measuringUnit;
    /** 基础工程项目合计工程量 **/
    @TableField(value = "quantities_base")
    private BigDecimal quantitiesBase;
    /** 基础工程定额材料损耗率 **/
    @TableField(value = "material_waste_rate_base")
    private BigDecimal materialWasteRateBase;
    /** 基础工程材料损耗量 **/
    @TableField(value = "material_waste_base")
    private BigDecimal materialWasteBase;
    /** 基础工程材料耗量 **/
    @TableField(value = "material_dosage_base")
    private BigDecimal materialDosageBase;
    /** 地上主体项目合计工程量 **/
    @TableField(value = "quantities_main")
    private BigDecimal quantitiesMain;
    /** 地上主体项目定额材料损耗率 **/
    @TableField(value = "material_waste_rate_main")
    private BigDecimal materialWasteRateMain;
    /** 地上主体项目材料损耗量 **/
    @TableField(value = "material_waste_main")
    private BigDecimal materialWasteMain;
    /** 地上主体项目材料耗量 **/
    @TableField(value = "material_dosage_main")
    private BigDecimal materialDosageMain;
    /** 室内装饰项目合计工程量 **/
    @TableField(value = "quantities_decorate")
    private BigDecimal quantitiesDecorate;
    /** 室内装饰项目定额材料损耗率 **/
    @TableField(value = "material_waste_rate_decorate")
    private BigDecimal materialWasteRateDecorate;
    /** 室内装饰项目材料损耗量 **/
    @TableField(value = "material_waste_decorate")
    private BigDecimal materialWasteDecorate;
    /** 室内装饰项目材料耗量 **/
    @TableField(value = "material_dosage_decorate")
    private BigDecimal materialDosageDecorate;
    /** 合计 **/
    @TableField(value = "subtotal")
    private BigDecimal subtotal;
    /** 备注 **/
    @TableField(value = "remarks")
    private String remarks;

    /**
     * Returned as stored. The class does not check that the code is non-empty or unique within a
     * bill.
     */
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
     * Returns null until set, as no default is given. Add to or multiply it only after a null
     * check.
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

    /**
     * Stores the rate as passed, with no scaling or percentage conversion. For example, setting
     * 0.02 while quantitiesBase is 100 does not fill materialWasteBase with 2; that field keeps
     * its earlier value.
     */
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

    /**
     * Overwrites only the dosage. It is not recomputed from quantitiesBase plus materialWasteBase,
     * so an update to either leaves this value stale until it is set again.
     */
    public void setMaterialDosageBase(BigDecimal materialDosageBase) {
        this.materialDosageBase = materialDosageBase;
    }

    public BigDecimal getQuantitiesMain() {
        return quantitiesMain;
    }

    /**
     * The Main group follows the same pattern as the Base group. Its quantity, rate, waste and
     * dosage are four independent columns with no computation between them.
     */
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

    /**
     * The Decorate group works like Base and Main. Setting its quantity changes no other field.
     */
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

    /**
     * Not the sum of the three dosage fields. With Base, Main and Decorate dosages of 10, 20 and
     * 5, it holds 35 only if the caller passes 35.
     */
    public void setSubtotal(BigDecimal subtotal) {
        this.subtotal = subtotal;
    }

    public String getRemarks() {
        return remarks;
    }

    /**
     * Stores the text as given, null included, in the remarks column.
     */
    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

}
