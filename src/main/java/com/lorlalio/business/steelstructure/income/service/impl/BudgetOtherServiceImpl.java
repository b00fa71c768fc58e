/*
 * Deletes and lists BudgetOtherEntity rows by budgetId through the inherited remove and list, with
 * eq for one budget and in for a batch.
 */
package com.lorlalio.business.steelstructure.income.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.steelstructure.income.bean.BudgetOtherEntity;
import com.lorlalio.business.steelstructure.income.mapper.BudgetOtherMapper;
import com.lorlalio.business.steelstructure.income.service.IBudgetOtherService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * The other rows of budgets, deleted and read by their budget.
 */
@Service("budgetOtherService")
public class BudgetOtherServiceImpl extends BaseServiceImpl<BudgetOtherMapper, BudgetOtherEntity> implements IBudgetOtherService {

    /**
     * Both workbook imports call this before inserting. It runs even when the new list is empty,
     * so an empty sheet clears the section.
     */
    @Override
    public void delOtherByBudgetId(Long budgetId) {
        remove(new QueryWrapper<BudgetOtherEntity>().lambda().eq(BudgetOtherEntity::getBudgetId, budgetId));
    }

    /**
     * Called by BudgetServiceImpl.delete for the whole batch before the budget headers are
     * removed.
     */
    @Override
    public void delOtherBatchByBudgetId(List<Long> budgetIds) {
        remove(new QueryWrapper<BudgetOtherEntity>().lambda().in(BudgetOtherEntity::getBudgetId, budgetIds));
    }

    /**
     * Both budget reports call this only after they have checked that the id list is not empty.
     */
    @Override
    public List<BudgetOtherEntity> queryOtherByBudgetIds(List<Long> budgetIds) {
        return list(new QueryWrapper<BudgetOtherEntity>().lambda().in(BudgetOtherEntity::getBudgetId, budgetIds));
    }
}
