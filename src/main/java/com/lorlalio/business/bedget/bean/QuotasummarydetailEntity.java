/*
 * Maps one row of table ejc_budgetmanage_quotasummarydetail through MyBatis-Plus. @TableName binds
 * the class to that table, and every instance field carries @TableField with its column name, so
 * renaming a Java field leaves the column unchanged. The class only stores and returns values
 * through plain getters and setters. It computes no sums, ratios or unit cost, so whoever fills an
 * instance keeps the amounts consistent with each other. Further state and behaviour come from
 * BaseEntity.
 */
package com.lorlalio.business.bedget.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * @Description 定额汇总明细
 */
@TableName("ejc_budgetmanage_quotasummarydetail")
public class QuotasummarydetailEntity extends BaseEntity {

    /**
     * Java serialization reads this only when the class is serializable. Keeping the value fixed
     * lets bytes written before a field was added or removed still be read back. Changing it makes
     * such older serialized instances fail to load.
     */
    private static final long serialVersionUID = 1L;

    /** 母表id **/
    @TableField(value = "mid")
    private Long mid;
    /** 序号 **/
    @TableField(value = "sort")
    private String sort;
    /** 单项工程名称 **/
    @TableField(value = "unit_project_name")
    private String unitProjectName;
    /** 合计（工程造价） **/
    @TableField(value = "project_cost")
    private BigDecimal projectCost;
    /** 其中:人工费 **/
    @TableField(value = "labor_cost")
    private BigDecimal laborCost;
    /** 其中:材料费 **/
    @TableField(value = "material_cost")
    private BigDecimal materialCost;
    /** 其中:机械费 **/
    @TableField(value = "mechanical_cost")
    private BigDecimal mechanicalCost;
    /** 管理费 **/
    @TableField(value = "management_cost")
    private BigDecimal managementCost;
    /** 利润 **/
    @TableField(value = "profit")
    private BigDecimal profit;
    /** 分部分项合计 **/
    @TableField(value = "partial_item_total")
    private BigDecimal partialItemTotal;
    /** 其中:人材机 **/
    @TableField(value = "among_thenl")
    private BigDecimal amongThenl;
    /** 措施项目费合计 **/
    @TableField(value = "measures_total")
    private BigDecimal measuresTotal;
    /** 其他项目费 **/
    @TableField(value = "other_items")
    private BigDecimal otherItems;
    /** 规费 **/
    @TableField(value = "fees")
    private BigDecimal fees;
    /** 税金 **/
    @TableField(value = "tax")
    private BigDecimal tax;
    /** 占总造价比例(%) **/
    @TableField(value = "cost_ration")
    private BigDecimal costRation;
    /** 占总面积比例(%) **/
    @TableField(value = "scale")
    private BigDecimal scale;
    /** 单方造价 **/
    @TableField(value = "unit_cost")
    private BigDecimal unitCost;
    /** 备注 **/
    @TableField(value = "memo")
    private String memo;
    /** 单据状态 **/
    @TableField(value = "bill_state")
    private Integer billState;
    /** 主表uuid **/
    @TableField(value = "tid")
    private String tid;
    /** 主表uuid **/
    @TableField(value = "tpid")
    private String tpid;

    /**
     * Returns null until a value is set, because the field is a Long wrapper with no initializer.
     * Unboxing the result into a primitive long without a null check throws NullPointerException.
     */
    public Long getMid() {
        return mid;
    }

    public void setMid(Long mid) {
        this.mid = mid;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getUnitProjectName() {
        return unitProjectName;
    }

    public void setUnitProjectName(String unitProjectName) {
        this.unitProjectName = unitProjectName;
    }

    /**
     * Returns the stored BigDecimal itself. That is harmless because BigDecimal is immutable.
     * Compare amounts with compareTo, not equals: new BigDecimal("12.50").equals(new
     * BigDecimal("12.5")) is false because the scales differ (2 against 1), while compareTo
     * returns 0.
     */
    public BigDecimal getProjectCost() {
        return projectCost;
    }

    /**
     * Stores the value exactly as passed, keeping its scale and accepting null. Nothing is rounded
     * here, and the labor, material, mechanical and other cost fields are not adjusted to match.
     */
    public void setProjectCost(BigDecimal projectCost) {
        this.projectCost = projectCost;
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

    public BigDecimal getMechanicalCost() {
        return mechanicalCost;
    }

    public void setMechanicalCost(BigDecimal mechanicalCost) {
        this.mechanicalCost = mechanicalCost;
    }

    public BigDecimal getManagementCost() {
        return managementCost;
    }

    public void setManagementCost(BigDecimal managementCost) {
        this.managementCost = managementCost;
    }

    public BigDecimal getProfit() {
        return profit;
    }

    public void setProfit(BigDecimal profit) {
        this.profit = profit;
    }

    public BigDecimal getPartialItemTotal() {
        return partialItemTotal;
    }

    public void setPartialItemTotal(BigDecimal partialItemTotal) {
        this.partialItemTotal = partialItemTotal;
    }

    public BigDecimal getAmongThenl() {
        return amongThenl;
    }

    public void setAmongThenl(BigDecimal amongThenl) {
        this.amongThenl = amongThenl;
    }

    public BigDecimal getMeasuresTotal() {
        return measuresTotal;
    }

    public void setMeasuresTotal(BigDecimal measuresTotal) {
        this.measuresTotal = measuresTotal;
    }

    public BigDecimal getOtherItems() {
        return otherItems;
    }

    public void setOtherItems(BigDecimal otherItems) {
        this.otherItems = otherItems;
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

    /**
     * Comes back with whatever scale and magnitude the caller set. This class neither multiplies
     * nor divides by 100, so 25 and 0.25 are kept as different values.
     */
    public BigDecimal getCostRation() {
        return costRation;
    }

    public void setCostRation(BigDecimal costRation) {
        this.costRation = costRation;
    }

    public BigDecimal getScale() {
        return scale;
    }

    public void setScale(BigDecimal scale) {
        this.scale = scale;
    }

    public BigDecimal getUnitCost() {
        return unitCost;
    }

    public void setUnitCost(BigDecimal unitCost) {
        this.unitCost = unitCost;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * May be null. Two Integer results compared with == are reference comparisons, which match
     * only inside the JVM's cached range of -128 to 127. Use equals, or unbox after a null check.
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

    /**
     * tid and tpid are separate columns with separate setters. Setting one leaves the other as it
     * was.
     */
    public void setTpid(String tpid) {
        this.tpid = tpid;
    }

}
