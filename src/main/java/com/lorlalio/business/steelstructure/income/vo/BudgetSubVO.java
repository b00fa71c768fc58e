/*
 * Carries one sub line of a budget, with the same fields as BudgetOtherVO under the sub prefix:
 * quantity, unit, prices, amounts, tax rate, subject, and nesting by parentId and children.
 */
package com.lorlalio.business.steelstructure.income.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.util.List;
import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A sub row of a budget (budgetId).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BudgetSubVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long budgetId;
    private String tid;
    private String tpid;
    private Long parentId;
    private Boolean leafFlag;
    private List<BudgetDetailVO> detailVos;
    private BigDecimal subMny;
    private BigDecimal subTaxMny;
    private String indexCode;
    private String detailIndex;
    private String subCode;
    private String subName;
    private String subFeature;
    private String subUnit;
    private BigDecimal subNum;
    private BigDecimal subTaxRate;
    private BigDecimal subPrice;
    private BigDecimal subTaxPrice;
    private BigDecimal subTax;
    private String subMemo;
    private Boolean importFlag;
    private String warnType;
    private Long subSubjectId;
    private String subSubjectName;
    /**
     * For nested sub lines, treeToList places each child right after its parent and before the
     * parent's next sibling, since every node is followed by its whole subtree.
     */
    private List<BudgetSubVO> children;
}
