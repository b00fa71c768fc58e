/*
 * Service for project change records in the pro variant. It takes generic CRUD from the base
 * service and adds two detail lookups by id.
 */
package com.lorlalio.business.budget.service;

import com.lorlalio.business.budget.bean.BudgetProjectChangeProEntity;
import com.lorlalio.business.budget.vo.BudgetProjectChangeProVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IBudgetProjectChangeProService extends IBaseService<BudgetProjectChangeProEntity> {
    public BudgetProjectChangeProVO queryDetail (Long id);
    /**
     * Returns the same view object type as queryDetail.
     */
    BudgetProjectChangeProVO queryDetailChange(Long id);
}
