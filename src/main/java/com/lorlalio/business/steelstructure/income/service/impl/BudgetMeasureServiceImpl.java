/*
 * Deletes and lists BudgetMeasureEntity rows by budgetId through the inherited remove and list,
 * with eq for one budget and in for a batch.
 */
package com.lorlalio.business.steelstructure.income.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.steelstructure.income.bean.BudgetMeasureEntity;
import com.lorlalio.business.steelstructure.income.mapper.BudgetMeasureMapper;
import com.lorlalio.business.steelstructure.income.service.IBudgetMeasureService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * The measure rows of budgets, deleted and read by their budget.
 */
@Service("budgetMeasureService")
public class BudgetMeasureServiceImpl extends BaseServiceImpl<BudgetMeasureMapper, BudgetMeasureEntity> implements IBudgetMeasureService {

    /**
     * Both workbook imports run this before the insert, even when the new measure list is empty,
     * so the old rows are never merged with the new ones.
     */
    @Override
    public void delMeasureByBudgetId(Long budgetId) {
        remove(new QueryWrapper<BudgetMeasureEntity>().lambda().eq(BudgetMeasureEntity::getBudgetId, budgetId));
    }

    /**
     * Called by BudgetServiceImpl.delete before the budget headers are removed.
     */
    @Override
    public void delMeasureBatchByBudgetId(List<Long> budgetIds) {
        remove(new QueryWrapper<BudgetMeasureEntity>().lambda().in(BudgetMeasureEntity::getBudgetId, budgetIds));
    }

    /**
     * The reports key the returned rows by id, so that production rows and detail rows can find
     * their measure parent.
     */
    @Override
    public List<BudgetMeasureEntity> queryMeasureByBudgetIds(List<Long> budgetIds) {
        return list(new QueryWrapper<BudgetMeasureEntity>().lambda().in(BudgetMeasureEntity::getBudgetId, budgetIds));
    }
}
