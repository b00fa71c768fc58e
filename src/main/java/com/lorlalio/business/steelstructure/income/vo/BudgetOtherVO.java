/*
 * Carries one "other" line of a budget with its quantity, unit, prices, untaxed and taxed amounts,
 * tax rate and subject, nesting under parentId and through children.
 */
package com.lorlalio.business.steelstructure.income.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.util.List;
import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A other row of a budget (budgetId).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BudgetOtherVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long budgetId;
    private String tid;
    private String tpid;
    private Long parentId;
    private Boolean leafFlag;
    private List<BudgetDetailVO> detailVos;
    private BigDecimal otherMny;
    private BigDecimal otherTaxMny;
    private String indexCode;
    private String detailIndex;
    private String otherCode;
    private String otherName;
    private String otherFeature;
    private String otherUnit;
    private BigDecimal otherNum;
    private BigDecimal otherTaxRate;
    private BigDecimal otherPrice;
    private BigDecimal otherTaxPrice;
    private BigDecimal otherTax;
    private String otherMemo;
    private Boolean importFlag;
    private String warnType;
    private String otherSubjectName;
    private Long otherSubjectId;
    /**
     * Sub-lines of the same type; with two leaf children whose otherMny are 3 and null, upSum on
     * "otherMny" sets this row's value to 3.
     */
    private List<BudgetOtherVO> children;
}
