/*
 * Service contract for BudgetSubEntity that adds, beside IBaseService, removal and lookup of
 * subcontract rows keyed by budget id, singly or by list.
 */
package com.lorlalio.business.steelstructure.income.service;

import com.lorlalio.business.steelstructure.income.bean.BudgetSubEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IBudgetSubService extends IBaseService<BudgetSubEntity> {
    void delSubByBudgetId(Long budgetId);

    void delSubBatchByBudgetId(List<Long> budgetIds);

    List<BudgetSubEntity> querySubByBudgetIds(List<Long> budgetIds);
}
