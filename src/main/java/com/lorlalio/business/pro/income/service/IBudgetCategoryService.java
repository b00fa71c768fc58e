/*
 * Service contract for BudgetCategoryEntity that adds no methods to IBaseService.
 */
package com.lorlalio.business.pro.income.service;

import com.lorlalio.business.pro.income.bean.BudgetCategoryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IBudgetCategoryService extends IBaseService<BudgetCategoryEntity> {

}
