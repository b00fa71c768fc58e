/*
 * Maps one row of table ejc_change_budgetmanage_designestimatedetail, the element type of
 * ChangedesignestimateEntity's designestimatedetailEntities list. The parent's @SubEntity
 * annotation names this class's changeMid property as its pidName. Several money columns here
 * share names with the parent table's columns (budge_total, measure_items_total,
 * scattered_expensese_total, fees_total, tax_total), and others give a cost breakdown. All values
 * are only stored and returned; nothing sums them or checks them against the parent row.
 */
package com.lorlalio.business.change.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * Table binding for the detail rows; the parent entity declares its own separate table.
 */
@TableName("ejc_change_budgetmanage_designestimatedetail")
public class ChangedesignestimatedetailEntity extends BaseEntity {

    /**
     * Fixed serialization id, used by Java only when instances are serialized, and kept at 1L so
     * field changes do not alter it.
     */
    private static final long serialVersionUID = 1L;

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
     * 工程项目/成本要素
     */
    @TableField(value = "name")
    private String name;
    /**
     * 工程造价
     */
    @TableField(value = "project_cost")
    private BigDecimal projectCost;
    /**
     * 工程造价占比
     */
    @TableField(value = "cost_percent")
    private BigDecimal costPercent;
    /**
     * 工程量（规模）
     */
    @TableField(value = "project_scale")
    private BigDecimal projectScale;
    /**
     * 单方成本
     */
    @TableField(value = "unit_cost")
    private BigDecimal unitCost;
    /**
     * 设计估算模块-造价合计
     */
    @TableField(value = "budge_total")
    private BigDecimal budgeTotal;
    /**
     * 人工费
     */
    @TableField(value = "labor_cost")
    private BigDecimal laborCost;
    /**
     * 材料费
     */
    @TableField(value = "material_cost")
    private BigDecimal materialCost;
    /**
     * 机械费
     */
    @TableField(value = "machinery_cost")
    private BigDecimal machineryCost;
    /**
     * 企业管理费
     */
    @TableField(value = "business_manager_cost")
    private BigDecimal businessManagerCost;
    /**
     * 利润
     */
    @TableField(value = "profit")
    private BigDecimal profit;
    /**
     * 措施费项目
     */
    @TableField(value = "measure_items_total")
    private BigDecimal measureItemsTotal;
    /**
     * 安全文明施工费用
     */
    @TableField(value = "safe_civilized_construction_cost")
    private BigDecimal safeCivilizedConstructionCost;
    /**
     * 运输消耗量项目
     */
    @TableField(value = "transport_consume_cost")
    private BigDecimal transportConsumeCost;
    /**
     * 零星用度
     */
    @TableField(value = "scattered_expensese_total")
    private BigDecimal scatteredExpenseseTotal;
    /**
     * 规费项目
     */
    @TableField(value = "fees_total")
    private BigDecimal feesTotal;
    /**
     * 税金
     */
    @TableField(value = "tax_total")
    private BigDecimal taxTotal;
    /**
     * 单据状态
     */
    @TableField(value = "bill_state")
    private Integer billState;
    /**
     * 编码
     */
    @TableField(value = "code")
    private String code;
    /**
     * String column tid with no format check; it is set only through setTid.
     */
    @TableField(value = "tid")
    private String tid;

    /**
     * String column tpid, stored independently of tid.
     */
    @TableField(value = "tpid")
    private String tpid;
    /**
     * 分项工程量编码
     */
    @TableField(value = "son_item_code")
    private String sonItemCode;
    /**
     * 分项工程项目名称
     */
    @TableField(value = "son_item_name")
    private String sonItemName;

    /**
     * Returns tid unchanged, null until set.
     */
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

    /**
     * Reads innercode, whose field is declared further down. Java resolves members regardless of
     * their order, so this works even though the accessor appears first.
     */
    public String getInnercode() {
        return innercode;
    }

    public void setInnercode(String innercode) {
        this.innercode = innercode;
    }

    @TableField(value = "innercode")
    private String innercode;

    public Long getChangeMid() {
        return changeMid;
    }

    public void setChangeMid(Long changeMid) {
        this.changeMid = changeMid;
    }

    /**
     * sort is a String here, unlike the parent's Long sort. As text, "10".compareTo("9") is
     * negative, so parse the values before ordering them numerically.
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

    public BigDecimal getProjectCost() {
        return projectCost;
    }

    public void setProjectCost(BigDecimal projectCost) {
        this.projectCost = projectCost;
    }

    /**
     * Stored as given; neither its scale nor whether it is held as a fraction or as a whole
     * percentage is fixed here.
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
     * Not derived from projectCost and projectScale here, so a zero projectScale causes no
     * division error in this class.
     */
    public BigDecimal getUnitCost() {
        return unitCost;
    }

    public void setUnitCost(BigDecimal unitCost) {
        this.unitCost = unitCost;
    }

    /**
     * Same column name as the parent's budge_total, but this row's value is never added into the
     * parent by this class.
     */
    public BigDecimal getBudgeTotal() {
        return budgeTotal;
    }

    public void setBudgeTotal(BigDecimal budgeTotal) {
        this.budgeTotal = budgeTotal;
    }

    /**
     * laborCost, materialCost, machineryCost, businessManagerCost and profit are five separate
     * amounts; none of them is summed into budgeTotal here.
     */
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

    /**
     * Stored apart from measureItemsTotal; this class does not decide whether it is included in
     * that total.
     */
    public BigDecimal getSafeCivilizedConstructionCost() {
        return safeCivilizedConstructionCost;
    }

    public void setSafeCivilizedConstructionCost(BigDecimal safeCivilizedConstructionCost) {
        this.safeCivilizedConstructionCost = safeCivilizedConstructionCost;
    }

    /**
     * Independent BigDecimal column; null is stored as null and not turned into zero.
     */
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

    /**
     * Shares the column name fees_total with the parent table, with no link kept between the two
     * values.
     */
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
     * Integer, so null is possible; unboxing a null value to int throws NullPointerException.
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

    /**
     * sonItemCode and sonItemName are set separately, so nothing here keeps a code matched to its
     * name.
     */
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

    /**
     * Long original_id column, returned as stored and null until set.
     */
    public Long getOriginalId() {
        return originalId;
    }

    public void setOriginalId(Long originalId) {
        this.originalId = originalId;
    }
}
