/*
 * Deletes and lists BudgetDetailEntity rows by budgetId through the inherited remove and list. It
 * filters with eq for one budget and with in for a batch.
 */
package com.lorlalio.business.steelstructure.income.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.steelstructure.income.bean.BudgetDetailEntity;
import com.lorlalio.business.steelstructure.income.mapper.BudgetDetailMapper;
import com.lorlalio.business.steelstructure.income.service.IBudgetDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * The detail rows of budgets.
 */
@Service("budgetDetailService")
public class BudgetDetailServiceImpl extends BaseServiceImpl<BudgetDetailMapper, BudgetDetailEntity> implements IBudgetDetailService {

    /**
     * Both workbook imports call this. excelImportInfo saves no detail rows afterwards, so in that
     * path it only clears them.
     */
    @Override
    public void delDetailByBudgetId(Long budgetId) {
        remove(new QueryWrapper<BudgetDetailEntity>().lambda().eq(BudgetDetailEntity::getBudgetId, budgetId));
    }

    /**
     * BudgetServiceImpl.delete runs this before removing the budget headers, so no detail row is
     * left pointing at a deleted budget.
     */
    @Override
    public void delDetailBatchByBudgetId(List<Long> budgetIds) {
        remove(new QueryWrapper<BudgetDetailEntity>().lambda().in(BudgetDetailEntity::getBudgetId, budgetIds));
    }

    /**
     * The reports use each returned row's budgetBid to find its parent sub or measure row.
     */
    @Override
    public List<BudgetDetailEntity> queryDetailByBudgetIds(List<Long> budgetIds) {
        return list(new QueryWrapper<BudgetDetailEntity>().lambda().in(BudgetDetailEntity::getBudgetId, budgetIds));
    }
}
