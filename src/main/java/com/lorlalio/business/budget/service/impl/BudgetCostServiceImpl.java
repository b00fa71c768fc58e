/*
 * Spring service bean named "budgetCostService" for budget cost entities; it adds no code and
 * takes all its behaviour from BaseServiceImpl, bound to BudgetCostMapper.
 */
package com.lorlalio.business.budget.service.impl;

import com.lorlalio.business.budget.bean.BudgetCostEntity;
import com.lorlalio.business.budget.mapper.BudgetCostMapper;
import com.lorlalio.business.budget.service.IBudgetCostService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("budgetCostService")
public class BudgetCostServiceImpl extends BaseServiceImpl<BudgetCostMapper, BudgetCostEntity> implements IBudgetCostService {

}
