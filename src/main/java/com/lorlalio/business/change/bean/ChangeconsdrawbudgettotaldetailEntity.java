/*
 * Maps one row of table ejc_change_budgetmanage_consdrawbudget_totaldetail. Each field is bound by
 * @TableField to the column named in its annotation, and the class only stores and returns values
 * through getter and setter pairs. No method computes, validates or cross-checks anything. Amounts
 * such as itemsSubTotal, costPercent and unitCost therefore hold whatever the caller last set.
 * They agree with the unit-price fields or with projectScale only if callers keep them in step.
 */
package com.lorlalio.business.change.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_change_budgetmanage_consdrawbudget_totaldetail")
public class ChangeconsdrawbudgettotaldetailEntity extends BaseEntity {

    /**
     * Pinned serialization id, which Java uses only when the class is Serializable. Keeping it at
     * 1L stops added or removed fields from changing the id that serialized forms are checked
     * against.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Long column change_mid, set and read as is with no check. The same property name and column
     * appear in the other detail entities of this package.
     */
    @TableField(value = "change_mid")
    private Long changeMid;
    /**
     * 原始数据id
     */
    @TableField(value = "original_id")
    private Long originalId;
    /**
     * 序号
     */
    @TableField(value = "sort")
    private String sort;
    /**
     * 二级项目编码
     */
    @TableField(value = "code")
    private String code;
    /**
     * 分部工程项目编码
     */
    @TableField(value = "subitem_code")
    private String subitemCode;
    /**
     * 分部工程名称
     */
    @TableField(value = "section")
    private String section;
    /**
     * 工程名称
     */
    @TableField(value = "project_unit_name")
    private String projectUnitName;
    /**
     * 工程造价
     */
    @TableField(value = "project_cost")
    private BigDecimal projectCost;
    /**
     * 综合单价_劳务费单价
     */
    @TableField(value = "unit_labor_cost")
    private BigDecimal unitLaborCost;
    /**
     * 综合单价_材料费单价
     */
    @TableField(value = "unit_material_cost")
    private BigDecimal unitMaterialCost;
    /**
     * 综合单价_机械费单价
     */
    @TableField(value = "unit_machinery_cost")
    private BigDecimal unitMachineryCost;
    /**
     * 综合单价_企业管理费单价
     */
    @TableField(value = "unit_business_manager_cost")
    private BigDecimal unitBusinessManagerCost;
    /**
     * 综合单价_利润单价
     */
    @TableField(value = "unit_profit")
    private BigDecimal unitProfit;
    /**
     * 清单项目小计
     */
    @TableField(value = "items_sub_total")
    private BigDecimal itemsSubTotal;
    /**
     * 规费
     */
    @TableField(value = "fees")
    private BigDecimal fees;
    /**
     * 税金
     */
    @TableField(value = "tax")
    private BigDecimal tax;
    /**
     * 单方措施费
     */
    @TableField(value = "unilateral_measures_cost")
    private BigDecimal unilateralMeasuresCost;
    /**
     * 渣料排放消耗
     */
    @TableField(value = "garbage_consumption")
    private BigDecimal garbageConsumption;
    /**
     * 其他事项
     */
    @TableField(value = "other_items")
    private BigDecimal otherItems;
    /**
     * 工程造价占比
     */
    @TableField(value = "cost_percent")
    private BigDecimal costPercent;
    /**
     * 工程量(规模)
     */
    @TableField(value = "project_scale")
    private BigDecimal projectScale;
    /**
     * 单方成本
     */
    @TableField(value = "unit_cost")
    private BigDecimal unitCost;
    /**
     * 单据编号
     */
    @TableField(value = "bill_code")
    private String billCode;
    /**
     * 单据状态
     */
    @TableField(value = "bill_state")
    private Integer billState;
    /**
     * Plain String column tid; nothing in this class parses it, limits its length or derives it
     * from another field.
     */
    @TableField(value = "tid")
    private String tid;

    /**
     * String column tpid, stored independently of tid; this class sets neither from the other.
     */
    @TableField(value = "tpid")
    private String tpid;

    /**
     * String column innercode; among the four entities in this package only this one and the
     * design-estimate detail entity declare it.
     */
    @TableField(value = "innercode")
    private String innercode;

    /**
     * Returns the stored reference unchanged, which is null until a value has been set.
     */
    public Long getChangeMid() {
        return changeMid;
    }

    /**
     * Accepts any value, null included; no range or existence check is made before storing.
     */
    public void setChangeMid(Long changeMid) {
        this.changeMid = changeMid;
    }

    public Long getOriginalId() {
        return originalId;
    }

    public void setOriginalId(Long originalId) {
        this.originalId = originalId;
    }

    /**
     * sort is a String here while ChangedesignestimateEntity keeps its sort as a Long. Values here
     * compare as text unless parsed first: "10".compareTo("9") is negative.
     */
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

    public String getSubitemCode() {
        return subitemCode;
    }

    public void setSubitemCode(String subitemCode) {
        this.subitemCode = subitemCode;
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

    /**
     * BigDecimal keeps exact decimal amounts, but equals also compares scale: 2.0 and 2.00 are not
     * equal, while compareTo returns 0. Use compareTo when checking amounts against each other.
     */
    public BigDecimal getProjectCost() {
        return projectCost;
    }

    public void setProjectCost(BigDecimal projectCost) {
        this.projectCost = projectCost;
    }

    /**
     * The five unit-price fields (labor, material, machinery, business manager, profit) are stored
     * independently. No method here adds them up or checks them against itemsSubTotal.
     */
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

    /**
     * Not derived from the unit-price fields in this class; the value returned is exactly the one
     * last passed to setItemsSubTotal.
     */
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

    /**
     * Stored as given; the class fixes neither its scale nor whether it is held as a fraction or
     * as a whole-number percentage.
     */
    public BigDecimal getCostPercent() {
        return costPercent;
    }

    public void setCostPercent(BigDecimal costPercent) {
        this.costPercent = costPercent;
    }

    public BigDecimal getProjectScale() {
        return projectScale;
    }

    public void setProjectScale(BigDecimal projectScale) {
        this.projectScale = projectScale;
    }

    /**
     * No division by projectScale happens here, so a zero or null projectScale cannot make this
     * getter fail; it just returns the stored value.
     */
    public BigDecimal getUnitCost() {
        return unitCost;
    }

    public void setUnitCost(BigDecimal unitCost) {
        this.unitCost = unitCost;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    /**
     * Integer, so null is possible; assigning the result to an int unboxes it and throws
     * NullPointerException when nothing was set.
     */
    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getTpid() {
        return tpid;
    }

    public void setTpid(String tpid) {
        this.tpid = tpid;
    }

    public String getInnercode() {
        return innercode;
    }

    /**
     * Stores the caller's String as is; an empty string and null are both kept without change.
     */
    public void setInnercode(String innercode) {
        this.innercode = innercode;
    }
}
