/*
 * Service contract for BudgetDetailEntity that adds, beside IBaseService, removal and lookup of
 * detail rows keyed by budget id, singly or by list.
 */
package com.lorlalio.business.steelstructure.income.service;

import com.lorlalio.business.steelstructure.income.bean.BudgetDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IBudgetDetailService extends IBaseService<BudgetDetailEntity> {

    void delDetailByBudgetId(Long budgetId);

    void delDetailBatchByBudgetId(List<Long> budgetIds);

    List<BudgetDetailEntity> queryDetailByBudgetIds(List<Long> budgetIds);
}
