/*
 * Service contract for BudgetQuantitiesElectricEntity records that adds nothing to the
 * IBaseService operations.
 */
package com.lorlalio.business.pro.income.service;

import com.lorlalio.business.pro.income.bean.BudgetQuantitiesElectricEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IBudgetQuantitiesElectricService extends IBaseService<BudgetQuantitiesElectricEntity> {

}
