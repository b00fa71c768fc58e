/*
 * Maps a row of tcx_report_budget_manufacture_cost, one cost item line linked to a budget report
 * by budgetId, with a budgeted amount, an occurred amount and a rate. It only holds values: no
 * accessor computes the rate from the two amounts or validates any field.
 */
package com.lorlalio.business.report.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName(value = "tcx_report_budget_manufacture_cost")
public class BudgetReportManufactureCostEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    // 预算报表id
    @TableField(value = "budget_id")
    private Long budgetId;

    // 编号
    @TableField(value = "code")
    private String code;

    // 费用项id
    @TableField(value = "cost_item")
    private Long costItem;

    // 费用项名称
    @TableField(value = "cost_item_name")
    private String costItemName;

    // 金额
    @TableField(value = "amount")
    private BigDecimal amount;

    // 发生金额
    @TableField(value = "occur_amount")
    private BigDecimal occurAmount;

    // 花费比率
    @TableField(value = "occur_rate")
    private BigDecimal occurRate;

    /**
     * budgetId matches the pidName string given for budgetManufactureCostList in
     * BudgetReportEntity. Renaming this field without changing that string leaves it pointing at a
     * name that no longer exists.
     */
    public Long getBudgetId() {
        return budgetId;
    }

    public void setBudgetId(Long budgetId) {
        this.budgetId = budgetId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * costItem holds the item's id and costItemName its text; the two are set separately and
     * nothing keeps them in step.
     */
    public Long getCostItem() {
        return costItem;
    }

    public void setCostItem(Long costItem) {
        this.costItem = costItem;
    }

    public String getCostItemName() {
        return costItemName;
    }

    public void setCostItemName(String costItemName) {
        this.costItemName = costItemName;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getOccurAmount() {
        return occurAmount;
    }

    public void setOccurAmount(BigDecimal occurAmount) {
        this.occurAmount = occurAmount;
    }

    public BigDecimal getOccurRate() {
        return occurRate;
    }

    public void setOccurRate(BigDecimal occurRate) {
        this.occurRate = occurRate;
    }
}
