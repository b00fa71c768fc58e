/*
 * Implements the detail service by binding BudgetInfoSetDetailMapper to BaseServiceImpl, so all
 * behaviour is inherited and none is added here.
 */
package com.lorlalio.business.budget.service.impl;

import com.lorlalio.business.budget.bean.BudgetInfoSetDetailEntity;
import com.lorlalio.business.budget.mapper.BudgetInfoSetDetailMapper;
import com.lorlalio.business.budget.service.IBudgetInfoSetDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The explicit bean name lets callers inject this service by name, apart from the
 * budgetInfoSetDetail hook bean.
 */
@Service("budgetInfoSetDetailService")
public class BudgetInfoSetDetailServiceImpl
  extends BaseServiceImpl<BudgetInfoSetDetailMapper, BudgetInfoSetDetailEntity>
  implements IBudgetInfoSetDetailService
{}
