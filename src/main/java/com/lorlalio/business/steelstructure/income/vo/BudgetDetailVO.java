/*
 * Carries one detail line of a budget with its subject, code, quantity, price and taxed and
 * untaxed amounts; BudgetFeeVO, BudgetMeasureVO, BudgetOtherVO and BudgetSubVO each hold lists of
 * these in detailVos.
 */
package com.lorlalio.business.steelstructure.income.vo;

import java.util.List;
import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 预算明细
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BudgetDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long budgetId;

    private Long parentId;

    private String detailIndex;

    private Long detailSubjectId;

    private String detailSubjectName;
    private String tid;
    private String tpid;
    private Long budgetBid;
    private String detailCode;
    private String indexCode;
    private Integer nodeLevel;
    private String detailName;
    private String detailSpec;
    private String detailUnit;
    private BigDecimal content;
    private BigDecimal detailNum;
    private BigDecimal detailPrice;
    private BigDecimal detailMny;
    private Boolean importFlag;
    private String warnType;
    private Boolean leafFlag;
    private BigDecimal detailTaxRate;
    private BigDecimal detailTaxPrice;
    private BigDecimal detailTaxMny;
    private BigDecimal detailTax;
    private String detailMemo;
    private String tbid;
    /**
     * A node whose list is null or empty counts as a leaf for UpSumUtil.upSum, which keeps its own
     * amount; a node with children has that amount overwritten by their sum.
     */
    private List<BudgetDetailVO> children;
}
