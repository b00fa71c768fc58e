/*
 * Maps one row of ejc_change_budgetmanage_consdrawbudget_totaldetail onto a MyBatis-Plus entity;
 * each field is bound to the column named in its @TableField and reached only through a getter and
 * setter pair. The row holds summary amounts such as project cost, subtotal, fees, tax and a cost
 * percentage, but computes none of them. Every value is stored and returned exactly as set, and
 * any unset field stays null. Unlike the detail entity, it also carries its own bill_code column.
 */
package com.lorlalio.business.bedget.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_change_budgetmanage_consdrawbudget_totaldetail")
public class ChangeconsdrawbudgettotaldetailEntity extends BaseEntity {

    /**
     * Fixed serialization version id; altering it breaks reading of instances serialized with the
     * old value.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Long column with no default; nothing here validates its value.
     */
    @TableField(value = "change_mid")
    private Long changeMid;

    /**
     * String sort order: compareTo places "10" before "2", so numeric ordering needs a conversion
     * first.
     */
    @TableField(value = "sort")
    private String sort;

    @TableField(value = "code")
    private String code;

    @TableField(value = "section")
    private String section;

    @TableField(value = "project_unit_name")
    private String projectUnitName;

    /**
     * projectCost is not summed from itemsSubTotal, fees, tax or the other amount columns. With a
     * subtotal of 100, fees of 8 and tax of 12, it holds 120 only if the caller sets 120.
     */
    @TableField(value = "project_cost")
    private BigDecimal projectCost;

    /**
     * The unit cost columns share column names with those on ChangeconsdrawbudgetdetailEntity but
     * are separate stored values; nothing here computes them from detail rows.
     */
    @TableField(value = "unit_labor_cost")
    private BigDecimal unitLaborCost;

    @TableField(value = "unit_material_cost")
    private BigDecimal unitMaterialCost;

    @TableField(value = "unit_machinery_cost")
    private BigDecimal unitMachineryCost;

    @TableField(value = "unit_business_manager_cost")
    private BigDecimal unitBusinessManagerCost;

    @TableField(value = "unit_profit")
    private BigDecimal unitProfit;

    @TableField(value = "items_sub_total")
    private BigDecimal itemsSubTotal;

    @TableField(value = "fees")
    private BigDecimal fees;

    /**
     * tax and fees here are independent of taxTotal and feesTotal on ChangeconsdrawbudgetEntity;
     * setting one does not update the other.
     */
    @TableField(value = "tax")
    private BigDecimal tax;

    @TableField(value = "unilateral_measures_cost")
    private BigDecimal unilateralMeasuresCost;

    @TableField(value = "garbage_consumption")
    private BigDecimal garbageConsumption;

    @TableField(value = "other_items")
    private BigDecimal otherItems;

    /**
     * Stored as a BigDecimal with no range check, so values above 100 or below 0 are accepted as
     * given; the class does not compute it from projectCost.
     */
    @TableField(value = "cost_percent")
    private BigDecimal costPercent;

    /**
     * projectScale and unitCost are Strings, not numbers, so they cannot be summed or compared
     * numerically without parsing; an amount like "1200.50" is stored as text exactly as passed.
     */
    @TableField(value = "project_scale")
    private String projectScale;

    @TableField(value = "unit_cost")
    private String unitCost;

    @TableField(value = "bill_code")
    private String billCode;

    /**
     * Integer wrapper with no allowed values defined here; unboxing it while it is null throws
     * NullPointerException.
     */
    @TableField(value = "bill_state")
    private Integer billState;

    public Long getChangeMid() {
        return changeMid;
    }

    public void setChangeMid(Long changeMid) {
        this.changeMid = changeMid;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getProjectUnitName() {
        return projectUnitName;
    }

    public void setProjectUnitName(String projectUnitName) {
        this.projectUnitName = projectUnitName;
    }

    public BigDecimal getProjectCost() {
        return projectCost;
    }

    public void setProjectCost(BigDecimal projectCost) {
        this.projectCost = projectCost;
    }

    public BigDecimal getUnitLaborCost() {
        return unitLaborCost;
    }

    public void setUnitLaborCost(BigDecimal unitLaborCost) {
        this.unitLaborCost = unitLaborCost;
    }

    public BigDecimal getUnitMaterialCost() {
        return unitMaterialCost;
    }

    public void setUnitMaterialCost(BigDecimal unitMaterialCost) {
        this.unitMaterialCost = unitMaterialCost;
    }

    public BigDecimal getUnitMachineryCost() {
        return unitMachineryCost;
    }

    public void setUnitMachineryCost(BigDecimal unitMachineryCost) {
        this.unitMachineryCost = unitMachineryCost;
    }

    public BigDecimal getUnitBusinessManagerCost() {
        return unitBusinessManagerCost;
    }

    public void setUnitBusinessManagerCost(BigDecimal unitBusinessManagerCost) {
        this.unitBusinessManagerCost = unitBusinessManagerCost;
    }

    public BigDecimal getUnitProfit() {
        return unitProfit;
    }

    public void setUnitProfit(BigDecimal unitProfit) {
        this.unitProfit = unitProfit;
    }

    public BigDecimal getItemsSubTotal() {
        return itemsSubTotal;
    }

    public void setItemsSubTotal(BigDecimal itemsSubTotal) {
        this.itemsSubTotal = itemsSubTotal;
    }

    public BigDecimal getFees() {
        return fees;
    }

    public void setFees(BigDecimal fees) {
        this.fees = fees;
    }

    public BigDecimal getTax() {
        return tax;
    }

    public void setTax(BigDecimal tax) {
        this.tax = tax;
    }

    public BigDecimal getUnilateralMeasuresCost() {
        return unilateralMeasuresCost;
    }

    public void setUnilateralMeasuresCost(BigDecimal unilateralMeasuresCost) {
        this.unilateralMeasuresCost = unilateralMeasuresCost;
    }

    public BigDecimal getGarbageConsumption() {
        return garbageConsumption;
    }

    public void setGarbageConsumption(BigDecimal garbageConsumption) {
        this.garbageConsumption = garbageConsumption;
    }

    public BigDecimal getOtherItems() {
        return otherItems;
    }

    public void setOtherItems(BigDecimal otherItems) {
        this.otherItems = otherItems;
    }

    public BigDecimal getCostPercent() {
        return costPercent;
    }

    public void setCostPercent(BigDecimal costPercent) {
        this.costPercent = costPercent;
    }

    public String getProjectScale() {
        return projectScale;
    }

    public void setProjectScale(String projectScale) {
        this.projectScale = projectScale;
    }

    public String getUnitCost() {
        return unitCost;
    }

    public void setUnitCost(String unitCost) {
        this.unitCost = unitCost;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }
}
