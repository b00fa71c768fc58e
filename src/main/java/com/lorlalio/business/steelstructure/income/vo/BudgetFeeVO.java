/*
 * Carries one fee line of a budget, with untaxed and taxed fee amounts, tax rate and subject; fee
 * lines nest through children, while detailVos attaches budget detail lines.
 */
package com.lorlalio.business.steelstructure.income.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.util.List;
import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A fee row of a budget (budgetId).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BudgetFeeVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long budgetId;
    private String tid;
    private String tpid;
    private Long parentId;
    private Boolean leafFlag;
    /**
     * UpSumUtil descends only through children, so these detail lines are neither summed nor
     * flattened.
     */
    private List<BudgetDetailVO> detailVos;
    private BigDecimal feeMny;
    private BigDecimal feeTaxMny;
    private String indexCode;
    private String detailIndex;
    private String feeCode;
    private String feeName;
    private String feeFeature;
    private BigDecimal feeTaxRate;
    private BigDecimal feeTax;
    private String feeMemo;
    private Boolean importFlag;
    private String warnType;
    private String feeSubjectName;
    private Long feeSubjectId;
    private List<BudgetFeeVO> children;
}
