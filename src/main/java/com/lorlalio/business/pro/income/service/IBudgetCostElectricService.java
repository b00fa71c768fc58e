/*
 * Service contract for BudgetCostElectricEntity records that adds nothing to the IBaseService
 * operations.
 */
package com.lorlalio.business.pro.income.service;

import com.lorlalio.business.pro.income.bean.BudgetCostElectricEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IBudgetCostElectricService extends IBaseService<BudgetCostElectricEntity> {

}
