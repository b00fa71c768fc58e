/*
 * Service for detail history rows in the pro variant. It adds nothing beyond the generic base
 * service's operations.
 */
package com.lorlalio.business.budget.service;

import com.lorlalio.business.budget.bean.BudgetProjectDetailHistoryProEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IBudgetProjectDetailHistoryProService extends IBaseService<BudgetProjectDetailHistoryProEntity> {

}
