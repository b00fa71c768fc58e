/*
 * Service contract for BudgetCostEntity that adds, beside IBaseService, removal and lookup of cost
 * rows keyed by budget id, singly or by list.
 */
package com.lorlalio.business.steelstructure.income.service;

import com.lorlalio.business.steelstructure.income.bean.BudgetCostEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IBudgetCostService extends IBaseService<BudgetCostEntity> {

    void delCostByBudgetId(Long budgetId);

    void delCostBatchByBudgetId(List<Long> budgetIds);

    List<BudgetCostEntity> queryCostByBudgetIds(List<Long> budgetIds);
}
