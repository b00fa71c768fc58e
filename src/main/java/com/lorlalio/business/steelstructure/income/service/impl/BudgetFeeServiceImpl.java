/*
 * Deletes and lists BudgetFeeEntity rows by budgetId through the inherited remove and list, with
 * eq for one budget and in for a batch.
 */
package com.lorlalio.business.steelstructure.income.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.steelstructure.income.bean.BudgetFeeEntity;
import com.lorlalio.business.steelstructure.income.mapper.BudgetFeeMapper;
import com.lorlalio.business.steelstructure.income.service.IBudgetFeeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * The fee rows of budgets, deleted and read by their budget.
 */
@Service("budgetFeeService")
public class BudgetFeeServiceImpl extends BaseServiceImpl<BudgetFeeMapper, BudgetFeeEntity> implements IBudgetFeeService {

    /**
     * Both workbook imports run this even when the new fee list is empty, so an empty fee sheet
     * clears the section.
     */
    @Override
    public void delFeeByBudgetId(Long budgetId) {
        remove(new QueryWrapper<BudgetFeeEntity>().lambda().eq(BudgetFeeEntity::getBudgetId, budgetId));
    }

    /**
     * Called by BudgetServiceImpl.delete for every budget in the batch before the headers are
     * removed.
     */
    @Override
    public void delFeeBatchByBudgetId(List<Long> budgetIds) {
        remove(new QueryWrapper<BudgetFeeEntity>().lambda().in(BudgetFeeEntity::getBudgetId, budgetIds));
    }

    /**
     * Both budget reports call this only after they have checked that the id list is not empty.
     */
    @Override
    public List<BudgetFeeEntity> queryFeeByBudgetIds(List<Long> budgetIds) {
        return list(new QueryWrapper<BudgetFeeEntity>().lambda().in(BudgetFeeEntity::getBudgetId, budgetIds));
    }
}
