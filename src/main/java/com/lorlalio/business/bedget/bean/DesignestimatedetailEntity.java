/*
 * Maps a row of the ejc_budgetmanage_designestimatedetail table to a MyBatis-Plus entity built on
 * BaseEntity. @TableName names the table and @TableField binds each instance field to its column.
 * Each field is reached only through a plain getter and setter that store and return the value
 * unchanged, with no validation, defaults or derived totals, so every amount holds whatever was
 * last set or loaded. The mid field ties a row to its master record, while tid and tpid are string
 * identifiers that the field comments describe as the row's own id and its parent's id.
 */
package com.lorlalio.business.bedget.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * 设计概算分录子表
 **/
@TableName("ejc_budgetmanage_designestimatedetail")
public class DesignestimatedetailEntity extends BaseEntity {

    /**
     * Being static, this value belongs to the class and not to any row. Java serialization
     * compares it with the value in a serialized stream, so changing it makes instances serialized
     * before the change fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主表id
     */
    @TableField(value = "mid")
    private Long mid;

    /**
     * id
     */
    @TableField(value = "tid")
    private String tid;

    /**
     * 父级id
     */
    @TableField(value = "tpid")
    private String tpid;
    /**
     * 序号
     */
    @TableField(value = "sort")
    private String sort;

    /**
     * 名称
     */
    @TableField(value = "name")
    private String name;

    /**
     * 工程费用
     */
    @TableField(value = "project_cost")
    private BigDecimal projectCost;

    /**
     * 费用比例
     */
    @TableField(value = "cost_percent")
    private BigDecimal costPercent;

    /**
     * 工程规模
     */
    @TableField(value = "project_scale")
    private BigDecimal projectScale;

    /**
     * 单位工程费用
     */
    @TableField(value = "unit_cost")
    private BigDecimal unitCost;

    /**
     * 预算总额
     */
    @TableField(value = "budge_total")
    private BigDecimal budgeTotal;

    /**
     * 人工费用
     */
    @TableField(value = "labor_cost")
    private BigDecimal laborCost;

    /**
     * 材料费用
     */
    @TableField(value = "material_cost")
    private BigDecimal materialCost;

    /**
     * 机械费用
     */
    @TableField(value = "machinery_cost")
    private BigDecimal machineryCost;

    /**
     * 管理费用
     */
    @TableField(value = "business_manager_cost")
    private BigDecimal businessManagerCost;

    /**
     * 利润
     */
    @TableField(value = "profit")
    private BigDecimal profit;

    /**
     * 措施项目费合计
     */
    @TableField(value = "measure_items_total")
    private BigDecimal measureItemsTotal;

    /**
     * 安全文明施工费
     */
    @TableField(value = "safe_civilized_construction_cost")
    private BigDecimal safeCivilizedConstructionCost;

    /**
     * 运输消耗费
     */
    @TableField(value = "transport_consume_cost")
    private BigDecimal transportConsumeCost;

    /**
     * 零星支出费合计
     */
    @TableField(value = "scattered_expensese_total")
    private BigDecimal scatteredExpenseseTotal;

    /**
     * 规费合计
     */
    @TableField(value = "fees_total")
    private BigDecimal feesTotal;

    /**
     * 税金合计
     */
    @TableField(value = "tax_total")
    private BigDecimal taxTotal;

    /**
     * 单据状态
     */
    @TableField(value = "bill_state")
    private Integer billState;

    /**
     * 单位工程项目编码
     */
    @TableField(value = "code")
    private String code;

    /**
     * 分部项目编码
     */
    @TableField(value = "son_item_code")
    private String sonItemCode;

    /**
     * 分部项目名称
     */
    @TableField(value = "son_item_name")
    private String sonItemName;

    /**
     * 内部单位编码
     */
    @TableField("innercode")
    private String innercode;

    /**
     * The master-record id is a boxed Long and comes back null when mid was never set or the
     * column is NULL; unboxing it to a primitive long in that case throws NullPointerException.
     */
    public Long getMid() {
        return mid;
    }

    public void setMid(Long mid) {
        this.mid = mid;
    }

    /**
     * tid is text, not a number, so two ids must be compared with equals; "07" and "7" are
     * different values here even though they would be the same number.
     */
    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    /**
     * The parent reference is a String of the same kind as tid; nothing in this class checks that
     * it matches the tid of an existing row or that it differs from this row's own tid.
     */
    public String getTpid() {
        return tpid;
    }

    public void setTpid(String tpid) {
        this.tpid = tpid;
    }

    /**
     * sort is stored as text, so ordering by it as a string puts "10" before "2"; callers that
     * want numeric order have to parse it first.
     */
    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * BigDecimal.equals also compares scale, so an amount loaded as 100.00 is not equal to one set
     * as 100; compareTo returns 0 for that pair and is the check to use on cost fields like this
     * one.
     */
    public BigDecimal getProjectCost() {
        return projectCost;
    }

    public void setProjectCost(BigDecimal projectCost) {
        this.projectCost = projectCost;
    }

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

    public BigDecimal getUnitCost() {
        return unitCost;
    }

    public void setUnitCost(BigDecimal unitCost) {
        this.unitCost = unitCost;
    }

    /**
     * budgeTotal is its own column and is not computed from the cost, fee and tax fields of this
     * class; any sum relation among them exists only in the code that fills the entity.
     */
    public BigDecimal getBudgeTotal() {
        return budgeTotal;
    }

    public void setBudgeTotal(BigDecimal budgeTotal) {
        this.budgeTotal = budgeTotal;
    }

    public BigDecimal getLaborCost() {
        return laborCost;
    }

    public void setLaborCost(BigDecimal laborCost) {
        this.laborCost = laborCost;
    }

    public BigDecimal getMaterialCost() {
        return materialCost;
    }

    public void setMaterialCost(BigDecimal materialCost) {
        this.materialCost = materialCost;
    }

    public BigDecimal getMachineryCost() {
        return machineryCost;
    }

    public void setMachineryCost(BigDecimal machineryCost) {
        this.machineryCost = machineryCost;
    }

    public BigDecimal getBusinessManagerCost() {
        return businessManagerCost;
    }

    public void setBusinessManagerCost(BigDecimal businessManagerCost) {
        this.businessManagerCost = businessManagerCost;
    }

    public BigDecimal getProfit() {
        return profit;
    }

    public void setProfit(BigDecimal profit) {
        this.profit = profit;
    }

    public BigDecimal getMeasureItemsTotal() {
        return measureItemsTotal;
    }

    public void setMeasureItemsTotal(BigDecimal measureItemsTotal) {
        this.measureItemsTotal = measureItemsTotal;
    }

    public BigDecimal getSafeCivilizedConstructionCost() {
        return safeCivilizedConstructionCost;
    }

    public void setSafeCivilizedConstructionCost(BigDecimal safeCivilizedConstructionCost) {
        this.safeCivilizedConstructionCost = safeCivilizedConstructionCost;
    }

    public BigDecimal getTransportConsumeCost() {
        return transportConsumeCost;
    }

    public void setTransportConsumeCost(BigDecimal transportConsumeCost) {
        this.transportConsumeCost = transportConsumeCost;
    }

    public BigDecimal getScatteredExpenseseTotal() {
        return scatteredExpenseseTotal;
    }

    public void setScatteredExpenseseTotal(BigDecimal scatteredExpenseseTotal) {
        this.scatteredExpenseseTotal = scatteredExpenseseTotal;
    }

    public BigDecimal getFeesTotal() {
        return feesTotal;
    }

    public void setFeesTotal(BigDecimal feesTotal) {
        this.feesTotal = feesTotal;
    }

    public BigDecimal getTaxTotal() {
        return taxTotal;
    }

    public void setTaxTotal(BigDecimal taxTotal) {
        this.taxTotal = taxTotal;
    }

    /**
     * billState is a boxed Integer whose allowed values are not defined in this class; == on two
     * Integer objects compares references and can be false for equal values above 127, so compare
     * states with equals.
     */
    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSonItemCode() {
        return sonItemCode;
    }

    public void setSonItemCode(String sonItemCode) {
        this.sonItemCode = sonItemCode;
    }

    public String getSonItemName() {
        return sonItemName;
    }

    public void setSonItemName(String sonItemName) {
        this.sonItemName = sonItemName;
    }

    public String getInnercode() {
        return innercode;
    }

    public void setInnercode(String innercode) {
        this.innercode = innercode;
    }
}
