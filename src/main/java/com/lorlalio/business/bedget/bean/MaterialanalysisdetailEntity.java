/*
 * Maps a row of ejc_budgetmanage_materialanalysisdetail to a MyBatis-Plus entity. It holds a
 * material's identifying text and three parallel groups of quantity figures, each with the same
 * four BigDecimal columns under the Base, Main and Decorate suffixes. The accessors only store and
 * return values: no waste, dosage or subtotal figure is computed from the others here, so their
 * consistency depends entirely on the code that fills the entity before it is saved.
 */
package com.lorlalio.business.bedget.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * 主材分析明细表（子表）
 **/
@TableName("ejc_budgetmanage_materialanalysisdetail")
public class MaterialanalysisdetailEntity extends BaseEntity {

    /**
     * Java serialization checks this id against a serialized stream; as a static field it is not
     * one of the mapped columns.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 单据编号
     */
    @TableField(value = "bill_code")
    private String billCode;

    /**
     * 主表id
     */
    @TableField(value = "mid")
    private Long mid;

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
     * 规格
     */
    @TableField(value = "spec")
    private String spec;

    /**
     * 计量单位
     */
    @TableField(value = "measuring_unit")
    private String measuringUnit;

    /**
     * 运输本体材料数量
     */
    @TableField(value = "quantities_base")
    private BigDecimal quantitiesBase;

    /**
     * 运输本体材料损耗率
     */
    @TableField(value = "material_waste_rate_base")
    private BigDecimal materialWasteRateBase;

    /**
     * 运输本体材料损耗量
     */
    @TableField(value = "material_waste_base")
    private BigDecimal materialWasteBase;

    /**
     * 运输本体材料用量
     */
    @TableField(value = "material_dosage_base")
    private BigDecimal materialDosageBase;

    /**
     * 主体安装工程数量
     */
    @TableField(value = "quantities_main")
    private BigDecimal quantitiesMain;

    /**
     * 主体安装工程材料损耗率
     */
    @TableField(value = "material_waste_rate_main")
    private BigDecimal materialWasteRateMain;

    /**
     * 主体安装工程材料损耗量
     */
    @TableField(value = "material_waste_main")
    private BigDecimal materialWasteMain;

    /**
     * 主体安装工程材料用量
     */
    @TableField(value = "material_dosage_main")
    private BigDecimal materialDosageMain;

    /**
     * 装饰装修工程数量
     */
    @TableField(value = "quantities_decorate")
    private BigDecimal quantitiesDecorate;

    /**
     * 装饰装修工程材料损耗率
     */
    @TableField(value = "material_waste_rate_decorate")
    private BigDecimal materialWasteRateDecorate;

    /**
     * 装饰装修工程材料损耗量
     */
    @TableField(value = "material_waste_decorate")
    private BigDecimal materialWasteDecorate;

    /**
     * 装饰装修工程材料用量
     */
    @TableField(value = "material_dosage_decorate")
    private BigDecimal materialDosageDecorate;

    /**
     * 合计
     */
    @TableField(value = "subtotal")
    private BigDecimal subtotal;

    /**
     * 说明
     */
    @TableField(value = "remarks")
    private String remarks;

    /**
     * billCode is kept on each detail row next to mid, and this class sets the two independently,
     * so they can disagree if only one is updated.
     */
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
     * The Base group begins here; the Main and Decorate groups follow the same order of quantity,
     * waste rate, waste and dosage. A column added to one group has no counterpart in the others
     * unless it is added there too.
     */
    public BigDecimal getQuantitiesBase() {
        return quantitiesBase;
    }

    public void setQuantitiesBase(BigDecimal quantitiesBase) {
        this.quantitiesBase = quantitiesBase;
    }

    /**
     * The waste rate is a bare BigDecimal with no stated scale, and this class keeps whichever
     * form was set, for example 5 or 0.05 for the same rate. Any product with quantitiesBase has
     * to follow the convention of the stored data.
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
     * Dosage is not computed here from quantitiesBase or materialWasteBase; with a quantity of 100
     * and a waste of 3 set, this getter still returns only what setMaterialDosageBase stored, or
     * null.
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
     * In the Decorate group, as in the Base and Main groups, each value is null when the column is
     * NULL or unset, so arithmetic across groups needs a null check on every operand.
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
     * subtotal is a separate column; the class never adds the three dosage figures into it, so it
     * reflects only the loaded row or the last setSubtotal call.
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
     * These accessors sit at the end although the field is declared third; method order has no
     * effect on the column mapping, which comes from the field annotations.
     */
    public String getMaterialsCode() {
        return materialsCode;
    }

    public void setMaterialsCode(String materialsCode) {
        this.materialsCode = materialsCode;
    }
}
