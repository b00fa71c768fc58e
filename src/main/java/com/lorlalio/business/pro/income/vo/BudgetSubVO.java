package com.lorlalio.business.pro.income.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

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
}
