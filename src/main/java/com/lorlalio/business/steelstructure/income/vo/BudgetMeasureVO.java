/*
 * Carries one measure line of a budget, with quantity, unit, untaxed and taxed price and amount,
 * tax rate and subject, plus nodeLevel and budgetBid as BudgetDetailVO has.
 */
package com.lorlalio.business.steelstructure.income.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.util.List;
import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A measure row of a budget (budgetId).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BudgetMeasureVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long budgetId;
    private String tid;
    private String tpid;
    private Long parentId;
    private Boolean leafFlag;
    /**
     * Attached lines are typed BudgetDetailVO, not BudgetMeasureVO, and UpSumUtil does not descend
     * into them.
     */
    private List<BudgetDetailVO> detailVos;
    private BigDecimal measureMny;
    private BigDecimal measureTaxMny;
    private String indexCode;
    private String detailIndex;
    private String measureCode;
    private String measureName;
    private String measureFeature;
    private String measureUnit;
    private BigDecimal measureNum;
    private BigDecimal measureTaxRate;
    private BigDecimal measurePrice;
    private BigDecimal measureTaxPrice;
    private BigDecimal measureTax;
    private String measureMemo;
    private Boolean importFlag;
    private String warnType;
    private String measureSubjectName;
    private Long measureSubjectId;
    private Integer nodeLevel;
    private Long budgetBid;
    /**
     * When present, UpSumUtil.upSum replaces this row's named amounts with the totals of these
     * sub-measures, a missing child value counting as zero.
     */
    private List<BudgetMeasureVO> children;
}
