/*
 * One cost-control report row per project, organization and budget. It sets budgeted, real and
 * computed quantities and costs side by side with their differences and achievement figures. It
 * does not extend BaseVO, so it carries its own tenantId, and any field may be null when a
 * document leaves it out.
 */
package com.lorlalio.business.budget.vo;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 成本控制（索引 ejc_probudget_report_cost 的文档）
 */
@Data
public class PlanCostVO {

    private Long tenantId;
    private Long projectId;
    private String projectName;
    private Long orgId;
    private String orgName;
    private Long parentOrgId;
    private String parentOrgName;
    private Long budgetId;
    /**
     * Kept as text rather than a date type, so whatever format the document stores passes through
     * unchanged.
     */
    private String yyearMonth;
    private BigDecimal budgetPrice;
    private BigDecimal budgetNum;
    private BigDecimal realPrice;
    private BigDecimal realNum;
    private BigDecimal computeNum;
    private BigDecimal curNum;
    private BigDecimal planBudgetCost;
    private BigDecimal manageRate;
    private BigDecimal manageRatePlus;
    private BigDecimal realCost;
    private BigDecimal computeCost;
    private BigDecimal curCost;
    private BigDecimal subCost;
    private BigDecimal materialCost;
    private BigDecimal equipPurchaseCost;
    private BigDecimal equipRentCost;
    private BigDecimal loadReimburseCost;
    private BigDecimal payReimburseCost;
    private BigDecimal finishBudget;
    private BigDecimal planDiff;
    private BigDecimal costDiff;
    private BigDecimal workAchi;
    private BigDecimal costAchi;
}
