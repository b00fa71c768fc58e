/*
 * Maps one summary row of ejc_change_budgetmanage_quotasummarydetaill through MyBatis-Plus, with
 * each @TableField naming its column. A row belongs to a change request through changeMid and sits
 * in a tree linked by the string ids tid and tpid. It carries a unit project name, the total cost
 * with its breakdowns and section totals, fees, tax, a cost ratio, an area and a unit cost. No
 * method here computes any total or ratio; each value is exactly what the caller last set.
 */
package com.lorlalio.business.change.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * @Description 变更项目管理机构签证报价单汇总子表
 */
@TableName("ejc_change_budgetmanage_quotasummarydetaill")
public class ChangequotasummarydetaillEntity extends BaseEntity {

    /**
     * Fixed at 1 so that, if the class is serializable, adding fields does not change its
     * serialization version.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 变更申请单id
     */
    @TableField(value = "change_mid")
    private Long changeMid;

    /**
     * 序号
     */
    @TableField(value = "sort")
    private String sort;

    /**
     * 单项工程名称
     */
    @TableField(value = "unit_project_name")
    private String unitProjectName;

    /**
     * 工程总造价
     */
    @TableField(value = "project_cost")
    private BigDecimal projectCost;

    /**
     * 人工费合计
     */
    @TableField(value = "labor_cost")
    private BigDecimal laborCost;

    /**
     * 材料费合计
     */
    @TableField(value = "material_cost")
    private BigDecimal materialCost;

    /**
     * 机械费合计
     */
    @TableField(value = "mechanical_cost")
    private BigDecimal mechanicalCost;

    /**
     * 管理费合计
     */
    @TableField(value = "management_cost")
    private BigDecimal managementCost;

    /**
     * 利润合计
     */
    @TableField(value = "profit")
    private BigDecimal profit;

    /**
     * 分部分项合计
     */
    @TableField(value = "partial_item_total")
    private BigDecimal partialItemTotal;

    /**
     * 其中措施费合计
     */
    @TableField(value = "among_thenl")
    private BigDecimal amongThenl;

    /**
     * 措施项目合计
     */
    @TableField(value = "measures_total")
    private BigDecimal measuresTotal;

    /**
     * 其他项目合计
     */
    @TableField(value = "other_items")
    private BigDecimal otherItems;

    /**
     * 规费合计
     */
    @TableField(value = "fees")
    private BigDecimal fees;

    /**
     * 税金合计
     */
    @TableField(value = "tax")
    private BigDecimal tax;

    /**
     * 成本比例
     */
    @TableField(value = "cost_ration")
    private BigDecimal costRation;

    /**
     * 建筑面积（m2）
     */
    @TableField(value = "scale")
    private BigDecimal scale;

    /**
     * 单方成本（元/m2）
     */
    @TableField(value = "unit_cost")
    private BigDecimal unitCost;

    /**
     * 备注
     */
    @TableField(value = "memo")
    private String memo;

    /**
     * 行树id
     */
    @TableField(value = "tid")
    private String tid;
    /**
     * 行父树id
     */
    @TableField(value = "tpid")
    private String tpid;

    /**
     * tid and tpid are plain strings that link summary rows into a tree; nothing here checks that
     * a tpid refers to an existing tid.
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
     * changeMid is the link field in this table, in place of the mid used by the sibling detail
     * entities; it is a boxed Long, so compare it with equals.
     */
    public Long getChangeMid() {
        return changeMid;
    }

    public void setChangeMid(Long changeMid) {
        this.changeMid = changeMid;
    }

    /**
     * sort is text, so sorting by it puts "10" before "2" unless the values are parsed or padded.
     */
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
     * Stored as set; no code here sums the labor, material, mechanical, management and profit
     * fields into it.
     */
    public BigDecimal getProjectCost() {
        return projectCost;
    }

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

    /**
     * Bound to partial_item_total; not derived here from the cost fields.
     */
    public BigDecimal getPartialItemTotal() {
        return partialItemTotal;
    }

    public void setPartialItemTotal(BigDecimal partialItemTotal) {
        this.partialItemTotal = partialItemTotal;
    }

    /**
     * Bound to among_thenl; held separately from measuresTotal, with no link enforced between the
     * two.
     */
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

    /**
     * Bound to fees and, like tax, taken as given with no computation here.
     */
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
     * Bound to cost_ration; the class does not compute the ratio from any other field.
     */
    public BigDecimal getCostRation() {
        return costRation;
    }

    public void setCostRation(BigDecimal costRation) {
        this.costRation = costRation;
    }

    /**
     * Returns the area field, not BigDecimal.scale(), which is the number of digits after the
     * decimal point; the names are easy to confuse when reading code that uses both.
     */
    public BigDecimal getScale() {
        return scale;
    }

    public void setScale(BigDecimal scale) {
        this.scale = scale;
    }

    /**
     * Not computed here. A caller that divides projectCost by scale must guard against a zero
     * scale, where BigDecimal.divide throws ArithmeticException, and must pass a scale or rounding
     * mode: for example, 1000 divided by 3 has no exact decimal, and divide without one throws.
     */
    public BigDecimal getUnitCost() {
        return unitCost;
    }

    public void setUnitCost(BigDecimal unitCost) {
        this.unitCost = unitCost;
    }

    /**
     * Bound to memo; free text, stored as given.
     */
    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
