/*
 * Service contract for BudgetMeasureEntity that adds, beside IBaseService, removal and lookup of
 * measure rows keyed by budget id, singly or by list.
 */
package com.lorlalio.business.steelstructure.income.service;

import com.lorlalio.business.steelstructure.income.bean.BudgetMeasureEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IBudgetMeasureService extends IBaseService<BudgetMeasureEntity> {

    void delMeasureByBudgetId(Long budgetId);

    void delMeasureBatchByBudgetId(List<Long> budgetIds);

    List<BudgetMeasureEntity> queryMeasureByBudgetIds(List<Long> budgetIds);
}
