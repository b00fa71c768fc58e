/*
 * Deletes and lists the sub rows of budgets matched by their budget id, either for one id or for a
 * list of ids. Each method builds a fresh MyBatis-Plus lambda query wrapper with a single
 * condition and passes it to the inherited remove or list method, so the calls share no state and
 * can run in any order.
 */
package com.lorlalio.business.steelstructure.income.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.steelstructure.income.bean.BudgetSubEntity;
import com.lorlalio.business.steelstructure.income.mapper.BudgetSubMapper;
import com.lorlalio.business.steelstructure.income.service.IBudgetSubService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * The sub rows of budgets, deleted and read by their budget.
 */
@Service("budgetSubService")
public class BudgetSubServiceImpl extends BaseServiceImpl<BudgetSubMapper, BudgetSubEntity> implements IBudgetSubService {

    @Override
    public void delSubByBudgetId(Long budgetId) {
        // Every sub row whose budget id equals the given id is deleted, and the void return gives
        // the caller no count of removed rows.
        remove(new QueryWrapper<BudgetSubEntity>().lambda().eq(BudgetSubEntity::getBudgetId, budgetId));
    }

    @Override
    public void delSubBatchByBudgetId(List<Long> budgetIds) {
        remove(new QueryWrapper<BudgetSubEntity>().lambda().in(BudgetSubEntity::getBudgetId, budgetIds));
    }

    @Override
    public List<BudgetSubEntity> querySubByBudgetIds(List<Long> budgetIds) {
        // The rows of all the given budgets come back in one flat list, so a caller that needs
        // them per budget must group them by getBudgetId itself.
        return list(new QueryWrapper<BudgetSubEntity>().lambda().in(BudgetSubEntity::getBudgetId, budgetIds));
    }
}
