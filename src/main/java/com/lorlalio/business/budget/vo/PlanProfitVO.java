/*
 * One gross-profit comparison row per project, organization and budget. It sets income and cost
 * budgets, real and computed costs and tax against each other, alongside planned and real profit.
 * Like PlanCostVO, it stands alone without BaseVO and carries its own tenantId.
 */
package com.lorlalio.business.budget.vo;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 毛利对比（索引 ejc_probudget_report_profit 的文档）
 */
@Data
public class PlanProfitVO {

    private Long tenantId;
    private Long projectId;
    private String projectName;
    private Long orgId;
    private String orgName;
    private Long parentOrgId;
    private String parentOrgName;
    private Long budgetId;
    private BigDecimal incomebudgetMny;
    private BigDecimal productionMny;
    private BigDecimal laborMny;
    private BigDecimal realCost;
    private BigDecimal computeCost;
    private BigDecimal curCost;
    private BigDecimal subCost;
    private BigDecimal materialMny;
    private BigDecimal materialCost;
    private BigDecimal manageMny;
    private BigDecimal realManageMny;
    private BigDecimal equipPurchaseCost;
    private BigDecimal equipRentCost;
    private BigDecimal loadReimburseCost;
    private BigDecimal payReimburseCost;
    private BigDecimal taxFee;
    private BigDecimal realTaxFee;
    private BigDecimal taxRatio;
    private BigDecimal planProfit;
    /**
     * A text form kept beside the numeric planProfit; this class does not keep the two in step.
     */
    private String planProfitTxt;
    private BigDecimal costbudgetMny;
    private BigDecimal realProfit;
    private BigDecimal basePlanProfit;
    private String basePlanProfitTxt;
    private BigDecimal baseIncomebudgetMny;
    private BigDecimal baseCostbudgetMny;
}
