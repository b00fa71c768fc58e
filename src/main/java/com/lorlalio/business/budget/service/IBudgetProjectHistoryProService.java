/*
 * Service for project history records in the pro variant, with lookups keyed by change id.
 */
package com.lorlalio.business.budget.service;

import com.lorlalio.business.budget.bean.BudgetProjectHistoryProEntity;
import com.lorlalio.business.budget.vo.BudgetProjectHistoryProVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IBudgetProjectHistoryProService extends IBaseService<BudgetProjectHistoryProEntity> {

    /**
     * Resolves a single history view object from a change id.
     */
    BudgetProjectHistoryProVO queryDetailByChangeId(Long id);

    /**
     * Lists all history view objects for one id.
     */
    List<BudgetProjectHistoryProVO> queryChangeHistory(Long id);
}
