/*
 * Service for project history records. Besides generic CRUD, it resolves one history view object
 * from a change id.
 */
package com.lorlalio.business.budget.service;

import com.lorlalio.business.budget.bean.BudgetProjectHistoryEntity;
import com.lorlalio.business.budget.vo.BudgetProjectHistoryVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IBudgetProjectHistoryService extends IBaseService<BudgetProjectHistoryEntity> {

    BudgetProjectHistoryVO queryDetailByChangeId(Long id);
}
