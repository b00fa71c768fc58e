/*
 * Spring service bean named "budgetManufactureCostService" for budget manufacture cost entities;
 * it defines nothing itself and relies wholly on BaseServiceImpl, parameterised with
 * BudgetManufactureCostMapper and its entity.
 */
package com.lorlalio.business.budget.service.impl;

import com.lorlalio.business.budget.bean.BudgetManufactureCostEntity;
import com.lorlalio.business.budget.mapper.BudgetManufactureCostMapper;
import com.lorlalio.business.budget.service.IBudgetManufactureCostService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("budgetManufactureCostService")
public class BudgetManufactureCostServiceImpl extends BaseServiceImpl<BudgetManufactureCostMapper, BudgetManufactureCostEntity> implements IBudgetManufactureCostService {

}
