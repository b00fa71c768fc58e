/*
 * Maps one expense line of a reported budget to tcx_record_budget_manufacture_cost. The line is
 * tied to its header by recordBudgetId, the property named as pidName in the header's SubEntity
 * list for these rows. A line holds a cost-item code and name, an amount, and four travel-related
 * figures, all stored as plain columns.
 */
package com.lorlalio.business.budget.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * @Description 报备预算费用
 */
@TableName("tcx_record_budget_manufacture_cost")
public class RecordBudgetManufactureCostEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Parent key matched by the string recordBudgetId in the header's SubEntity annotation; a
     * rename must change both.
     */
    @TableField("record_budget_id")
    private Long recordBudgetId;

    @TableField("code")
    private String code;

    /**
     * Long code with costItemName as a separately stored label; nothing keeps them matched.
     */
    @TableField(value = "cost_item")
    private Long costItem;

    @TableField(value = "cost_item_name")
    private String costItemName;

    /**
     * Not the sum of the four figures below: with travelAllowance 100 and accommodation 200,
     * amount stays whatever the caller last set.
     */
    @TableField(value = "amount")
    private BigDecimal amount;

    /**
     * The four travel figures are nullable BigDecimals left null when unset, so any caller summing
     * them must handle null first.
     */
    @TableField(value = "travel_allowance")
    private BigDecimal travelAllowance;

    @TableField(value = "traffic")
    private BigDecimal traffic;

    @TableField(value = "urban_traffic")
    private BigDecimal urbanTraffic;

    @TableField(value = "accommodation")
    private BigDecimal accommodation;

    public Long getRecordBudgetId() {
        return recordBudgetId;
    }

    public void setRecordBudgetId(Long recordBudgetId) {
        this.recordBudgetId = recordBudgetId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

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

    public BigDecimal getTravelAllowance() {
        return travelAllowance;
    }

    public void setTravelAllowance(BigDecimal travelAllowance) {
        this.travelAllowance = travelAllowance;
    }

    public BigDecimal getTraffic() {
        return traffic;
    }

    public void setTraffic(BigDecimal traffic) {
        this.traffic = traffic;
    }

    public BigDecimal getUrbanTraffic() {
        return urbanTraffic;
    }

    public void setUrbanTraffic(BigDecimal urbanTraffic) {
        this.urbanTraffic = urbanTraffic;
    }

    public BigDecimal getAccommodation() {
        return accommodation;
    }

    public void setAccommodation(BigDecimal accommodation) {
        this.accommodation = accommodation;
    }
}
