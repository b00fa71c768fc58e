/*
 * Deletes and lists BudgetCostEntity rows by budgetId through the inherited remove and list. It
 * filters with eq for one budget and with in for several.
 */
package com.lorlalio.business.steelstructure.income.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.steelstructure.income.bean.BudgetCostEntity;
import com.lorlalio.business.steelstructure.income.mapper.BudgetCostMapper;
import com.lorlalio.business.steelstructure.income.service.IBudgetCostService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * The cost rows of budgets, deleted and read by their budget.
 */
@Service("budgetCostService")
public class BudgetCostServiceImpl extends BaseServiceImpl<BudgetCostMapper, BudgetCostEntity> implements IBudgetCostService {

    /**
     * excelImportCost calls this just before saving the new rows, so a budget's old cost rows are
     * replaced rather than merged.
     */
    @Override
    public void delCostByBudgetId(Long budgetId) {
        remove(new QueryWrapper<BudgetCostEntity>().lambda().eq(BudgetCostEntity::getBudgetId, budgetId));
    }

    /**
     * BudgetServiceImpl.delete calls this for the whole batch before it removes the budget
     * headers.
     */
    @Override
    public void delCostBatchByBudgetId(List<Long> budgetIds) {
        remove(new QueryWrapper<BudgetCostEntity>().lambda().in(BudgetCostEntity::getBudgetId, budgetIds));
    }

    /**
     * Both budget reports call this only after they have checked that the id list is not empty.
     */
    @Override
    public List<BudgetCostEntity> queryCostByBudgetIds(List<Long> budgetIds) {
        return list(new QueryWrapper<BudgetCostEntity>().lambda().in(BudgetCostEntity::getBudgetId, budgetIds));
    }
}
