/*
 * Service contract for BudgetFeeEntity that adds, beside IBaseService, removal and lookup of fee
 * rows keyed by budget id, singly or by list.
 */
package com.lorlalio.business.steelstructure.income.service;

import com.lorlalio.business.steelstructure.income.bean.BudgetFeeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IBudgetFeeService extends IBaseService<BudgetFeeEntity> {

    void delFeeByBudgetId(Long budgetId);

    void delFeeBatchByBudgetId(List<Long> budgetIds);

    List<BudgetFeeEntity> queryFeeByBudgetIds(List<Long> budgetIds);
}
