package com.lorlalio.business.pro.income.service;

import com.lorlalio.business.pro.income.bean.BudgetDetailEntity;
import com.lorlalio.business.pro.income.vo.BudgetDetailVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * Detail rows of a budget, keyed by the owning budget id.
 */
public interface IBudgetDetailService extends IBaseService<BudgetDetailEntity> {

    void delDetailByBudgetId(Long budgetId);

    void delDetailBatchByBudgetId(List<Long> budgetIds);

    /**
     * Returns VOs for one budget, unlike queryDetailByBudgetIds, which returns entities for
     * several.
     */
    List<BudgetDetailVO> queryDetailList(Long budgetId);

    List<BudgetDetailEntity> queryDetailByBudgetIds(List<Long> budgetIds);

    /**
     * The details of a budget that no subject is set on yet.
     */
    List<BudgetDetailVO> queryUnSubjectListByBudgetId(Long budgetId);

    /**
     * Sets the subject of each detail given.
     */
    void saveDetailSubjectInfo(List<BudgetDetailVO> saveList);
}
