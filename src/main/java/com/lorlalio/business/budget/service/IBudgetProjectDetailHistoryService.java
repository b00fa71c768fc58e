/*
 * Service for detail history rows. It adds nothing beyond the generic base service's operations.
 */
package com.lorlalio.business.budget.service;

import com.lorlalio.business.budget.bean.BudgetProjectDetailHistoryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IBudgetProjectDetailHistoryService extends IBaseService<BudgetProjectDetailHistoryEntity> {

}
