package com.lorlalio.business.pro.income.service;

import com.lorlalio.business.pro.income.bean.BudgetNumEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * Service for BudgetNumEntity rows that belong to a budget bill. It adds single and batch delete
 * and batch lookup by budget id.
 */
public interface IBudgetNumService extends IBaseService<BudgetNumEntity> {

    /**
     * 功能描述:指标数量清单据id删除
     *
     * @param budgetId
     * @return void
     */
    void delByBudgetId(Long budgetId);

    /***
     * 功能描述:指定数量清单单据id批量删除
     *
     * @param budgetIds
     * @return void
     */
    void delBatchByBudgetId(List<Long> budgetIds);

    /**
     * 功能描述:根据单据id,批量查询指标数量
     *
     * @param budgetIds
     * @return java.util.List<com.lorlalio.business.pro.income.bean.BudgetNumEntity>
     */
    List<BudgetNumEntity> queryByBudgetIds(List<Long> budgetIds);
}
