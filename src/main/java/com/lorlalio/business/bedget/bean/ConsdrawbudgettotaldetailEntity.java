/*
 * Maps one row of the ejc_budgetmanage_consdrawbudget_totaldetail table to a MyBatis-Plus entity
 * holding a summary line: text columns for position, codes, name and bill number, and BigDecimal
 * columns for cost, per-unit parts, subtotal, fees, tax, measures, garbage, other items, a cost
 * ratio, scale and unit cost. Every field maps to its column through an explicit @TableField name.
 * The getters and setters only copy values, so any relation between the amounts, such as unit cost
 * against cost and scale, is kept by the callers, not here.
 */
package com.lorlalio.business.bedget.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * MyBatis-Plus takes the table name from this string, so it must match the schema, including the
 * underscore before totaldetail.
 */
@TableName("ejc_budgetmanage_consdrawbudget_totaldetail")
public class ConsdrawbudgettotaldetailEntity extends BaseEntity {

    /**
     * Serialization checks this value on reading, so keep it fixed unless old serialized instances
     * are meant to become unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主表id
     */
    @TableField(value = "mid")
    private Long mid;
    /**
     * 序号
     */
    @TableField(value = "sort")
    private String sort;
    /**
     * 编码
     */
    @TableField(value = "code")
    private String code;
    /**
     * 分部分项工程编码
     */
    @TableField(value = "subitem_code")
    private String subitemCode;
    /**
     * 部位
     */
    @TableField(value = "section")
    private String section;
    /**
     * 费用及工程名称
     */
    @TableField(value = "project_unit_name")
    private String projectUnitName;
    /**
     * 项目及费用造价
     */
    @TableField(value = "project_cost")
    private BigDecimal projectCost;
    /**
     * 人工费_单价
     */
    @TableField(value = "unit_labor_cost")
    private BigDecimal unitLaborCost;
    /**
     * 材料费_单价
     */
    @TableField(value = "unit_material_cost")
    private BigDecimal unitMaterialCost;
    /**
     * 机具费_单价
     */
    @TableField(value = "unit_machinery_cost")
    private BigDecimal unitMachineryCost;
    /**
     * 企业管理费_单价
     */
    @TableField(value = "unit_business_manager_cost")
    private BigDecimal unitBusinessManagerCost;
    /**
     * 利润_单价
     */
    @TableField(value = "unit_profit")
    private BigDecimal unitProfit;
    /**
     * 分项小计
     */
    @TableField(value = "items_sub_total")
    private BigDecimal itemsSubTotal;
    /**
     * 规费
     */
    @TableField(value = "fees")
    private BigDecimal fees;
    /**
     * 增值税
     */
    @TableField(value = "tax")
    private BigDecimal tax;
    /**
     * 单方措施费
     */
    @TableField(value = "unilateral_measures_cost")
    private BigDecimal unilateralMeasuresCost;
    /**
     * 垃圾费
     */
    @TableField(value = "garbage_consumption")
    private BigDecimal garbageConsumption;
    /**
     * 其他项目
     */
    @TableField(value = "other_items")
    private BigDecimal otherItems;
    /**
     * 单方造价比例
     */
    @TableField(value = "cost_percent")
    private BigDecimal costPercent;

    /**
     * 规模
     */
    @TableField(value = "project_scale")
    private BigDecimal projectScale;

    /**
     * 单价
     */
    @TableField(value = "unit_cost")
    private BigDecimal unitCost;

    /**
     * 单据编号
     */
    @TableField(value = "bill_code")
    private String billCode;
    /**
     * 状态
     */
    @TableField(value = "bill_state")
    private Integer billState;

    /**
     * tid
     */
    @TableField(value = "tid")
    private String tid;
    /**
     * tpid
     */
    @TableField(value = "tpid")
    private String tpid;
    /**
     * 按照顺序编码
     */
    @TableField(value = "innercode")
    private String innercode;

    /**
     * mid is a nullable Long wrapper; a new instance returns null here until it is set.
     */
    public Long getMid() {
        return mid;
    }

    public void setMid(Long mid) {
        this.mid = mid;
    }

    /**
     * sort is stored as text, so ordering by it gives "10" before "9" unless values share a fixed
     * width.
     */
    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    /**
     * code and subitemCode are distinct columns, code and subitem_code, and setting one does not
     * touch the other.
     */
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
     * projectCost is stored exactly as given; it is not computed from the unit parts, the
     * subtotal, fees or tax.
     */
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

    /**
     * itemsSubTotal is a stored value, so changing any unit cost part leaves it unchanged until a
     * caller sets it again.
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
     * costPercent is kept with whatever scale the caller supplies; nothing here converts between a
     * fraction and a percentage.
     */
    public BigDecimal getCostPercent() {
        return costPercent;
    }

    public void setCostPercent(BigDecimal costPercent) {
        this.costPercent = costPercent;
    }

    /**
     * projectScale is not used to derive unitCost here; a caller that divides cost by scale with
     * BigDecimal.divide and no MathContext gets an ArithmeticException for 100 divided by 3,
     * because that quotient never terminates.
     */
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
     * billCode is a String and billState a nullable Integer, so unboxing an unset state to int
     * throws NullPointerException.
     */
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

    /**
     * tid and tpid are stored as text, so comparing them with the Long mid needs an explicit
     * conversion.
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

    public String getInnercode() {
        return innercode;
    }

    public void setInnercode(String innercode) {
        this.innercode = innercode;
    }
}
