/*
 * Spring service bean named "budgetManualService" for budget manual entities; its body is empty,
 * so all behaviour comes from BaseServiceImpl typed with BudgetManualMapper.
 */
package com.lorlalio.business.budget.service.impl;

import com.lorlalio.business.budget.bean.BudgetManualEntity;
import com.lorlalio.business.budget.mapper.BudgetManualMapper;
import com.lorlalio.business.budget.service.IBudgetManualService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("budgetManualService")
public class BudgetManualServiceImpl extends BaseServiceImpl<BudgetManualMapper, BudgetManualEntity> implements IBudgetManualService {

}
