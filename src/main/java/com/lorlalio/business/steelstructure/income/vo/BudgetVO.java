/*
 * Carries one budget and its rows as a Lombok data object: five child lists hold the rows by kind,
 * and the sub, measure, other and fee kinds each have three totals beside them, while the cost
 * kind has none. Lombok generates accessors, equals, hashCode and toString, and its equality also
 * compares the BaseVO fields.
 */
package com.lorlalio.business.steelstructure.income.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.util.List;
import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 预算书, with its child rows.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BudgetVO extends BaseVO {
    private static final long serialVersionUID = 1L;
    private Long orgId;
    private List<Long> attachIds;
    private Integer billState;
    /**
     * BigDecimal equality counts scale, so two budgets that differ only by 1.0 against 1.00
     * compare unequal.
     */
    private BigDecimal budgetTaxMny;
    private String billCode;
    private Integer budgetModel;
    /**
     * Left null until set, like every list in this class, so callers must check for null before
     * they iterate.
     */
    private List<BudgetCostVO> costVos;
    private Integer detailLength;
    private List<BudgetSubVO> subVos;
    private List<BudgetMeasureVO> measureVos;
    private List<BudgetOtherVO> otherVos;
    private List<BudgetFeeVO> feeVos;
    private Long useId;
    private BigDecimal taxRate;
    private BigDecimal budgetMny;
    private BigDecimal budgetTax;
    private Long parentOrgId;
    private String projectName;
    private String budgetName;
    private BigDecimal subTotalMny;
    private BigDecimal subTotalTaxMny;
    private BigDecimal measureTotalMny;
    private BigDecimal measureTotalTaxMny;
    private BigDecimal otherTotalMny;
    private BigDecimal otherTotalTaxMny;
    private BigDecimal feeTotalMny;
    private BigDecimal feeTotalTaxMny;
    private BigDecimal subTotalTax;
    private BigDecimal measureTotalTax;
    private BigDecimal otherTotalTax;
    private BigDecimal feeTotalTax;
    private Long projectId;
    private String useType;
    private Long contractId;
    private Integer incomeFlag;
}
