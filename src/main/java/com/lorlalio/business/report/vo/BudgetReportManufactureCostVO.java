/*
 * Carries one cost-class line of a budget report between layers, pairing the budgeted amount with
 * what has occurred so far. Plain getters and setters hold the state, and nothing is computed
 * here. Only the cost item id is annotated for reference translation against support-defdoc.
 */
package com.lorlalio.business.report.vo;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

/**
 * 费用类动态信息; 内容摘要：费用类动态信息
 */
public class BudgetReportManufactureCostVO extends BaseVO {
    private static final long serialVersionUID = 1L;
    //业务主键
    private Long budgetId;
    //编号
    private String code;
    //费用项
    private Long costItem;
    /**
     * Display name kept beside costItem; nothing in this class fills it from the id.
     */
    private String costItemName;
    //预算费用
    private BigDecimal amount;
    //已发生金额
    private BigDecimal occurAmount;
    //已发生占比
    private BigDecimal occurRate;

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
     * The referCode names the support-defdoc reference the id is resolved against when serialized.
     */
    @ReferSerialTransfer(referCode = "support-defdoc")
    public Long getCostItem() {
        return costItem;
    }
    /**
     * Paired deserialization annotation for the costItem reference.
     */
    @ReferDeserialTransfer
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

    /**
     * Stored as given; this class does not derive it from any other field.
     */
    public void setOccurRate(BigDecimal occurRate) {
        this.occurRate = occurRate;
    }
}
