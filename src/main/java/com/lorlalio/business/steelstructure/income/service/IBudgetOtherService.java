/*
 * Service contract for BudgetOtherEntity that adds, beside IBaseService, removal and lookup of
 * other-item rows keyed by budget id, singly or by list.
 */
package com.lorlalio.business.steelstructure.income.service;

import com.lorlalio.business.steelstructure.income.bean.BudgetOtherEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IBudgetOtherService extends IBaseService<BudgetOtherEntity> {

    void delOtherByBudgetId(Long budgetId);

    void delOtherBatchByBudgetId(List<Long> budgetIds);

    List<BudgetOtherEntity> queryOtherByBudgetIds(List<Long> budgetIds);
}
