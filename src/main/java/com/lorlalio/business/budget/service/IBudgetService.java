/*
 * Service contract for BudgetEntity that adds save, detail and delete operations working on
 * BudgetVO objects.
 */
package com.lorlalio.business.budget.service;

import com.lorlalio.business.budget.bean.BudgetEntity;
import com.lorlalio.business.budget.vo.BudgetVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 造价清单预算表服务接口类
 */
public interface IBudgetService extends IBaseService<BudgetEntity> {

    /**
     * Returns a BudgetVO, so callers receive a result object separate from the argument.
     */
    BudgetVO saveData(BudgetVO budgetVO);

    BudgetVO queryDetail(Long id);

    void deleteData(List<BudgetVO> budgetVOList);
}
