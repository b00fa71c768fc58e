package com.lorlalio.business.pro.income.service;

import com.lorlalio.business.pro.income.bean.BudgetPriceEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * Service for BudgetPriceEntity rows that belong to a budget bill. It adds single and batch delete
 * and batch lookup by budget id.
 */
public interface IBudgetPriceService extends IBaseService<BudgetPriceEntity> {

    /**
     * 功能描述:根据单据id删除
     *
     * @param budgetId
     * @return void
     */
    void delByBudgetId(Long budgetId);

    /***
     * 功能描述:根据单据id批量删除
     *
     * @param budgetIds
     * @return void
     */
    void delBatchByBudgetId(List<Long> budgetIds);

    /**
     * 功能描述:根据单据id批量查询
     *
     * @param budgetIds
     * @return java.util.List<com.lorlalio.business.pro.income.bean.BudgetPriceEntity>
     */
    List<BudgetPriceEntity> queryByBudgetIds(List<Long> budgetIds);
}
