/*
 * Implements the budget info set service by binding BudgetInfoSetMapper to BaseServiceImpl, so all
 * behaviour is inherited.
 */
package com.lorlalio.business.budget.service.impl;

import com.lorlalio.business.budget.bean.BudgetInfoSetEntity;
import com.lorlalio.business.budget.mapper.BudgetInfoSetMapper;
import com.lorlalio.business.budget.service.IBudgetInfoSetService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The explicit bean name lets callers inject this service by name, apart from the budgetInfoSet
 * hook bean.
 */
@Service("budgetInfoSetService")
public class BudgetInfoSetServiceImpl
  extends BaseServiceImpl<BudgetInfoSetMapper, BudgetInfoSetEntity>
  implements IBudgetInfoSetService
{}
