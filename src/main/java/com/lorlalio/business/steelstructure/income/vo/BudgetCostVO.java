/*
 * Carries one cost line of a budget, linked to its parent by parentId and to its sub-rows by
 * children, the property UpSumUtil walks when it sums amounts upward and flattens the tree.
 */
package com.lorlalio.business.steelstructure.income.vo;

import java.util.List;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A cost row of a budget (budgetId), in a tree by parentId.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BudgetCostVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long budgetId;

    private String detailIndex;

    private Long parentId;

    private String costCode;

    private String costName;

    private String costUnit;

    private BigDecimal costNum;

    private BigDecimal costTaxRate;

    private BigDecimal costPrice;

    private BigDecimal costTaxPrice;

    private BigDecimal costMny;

    private BigDecimal costTaxMny;

    private BigDecimal costTax;

    private String costMemo;

    private Boolean leafFlag;

    private Long costSubjectId;

    private String costSubjectName;

    private String tid;

    private String tpid;
    private String indexCode;
    private Boolean importFlag;
    private String warnType;
    /**
     * Holds the sub-rows; amount fields summed through it must be BigDecimal, since UpSumUtil
     * casts them to that type.
     */
    private List<BudgetCostVO> children;
}
