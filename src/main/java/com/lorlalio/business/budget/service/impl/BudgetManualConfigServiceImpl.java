/*
 * Spring service bean named "budgetManualConfigService" for budget manual config entities; it
 * declares no members of its own and inherits everything from BaseServiceImpl over
 * BudgetManualConfigMapper.
 */
package com.lorlalio.business.budget.service.impl;

import com.lorlalio.business.budget.bean.BudgetManualConfigEntity;
import com.lorlalio.business.budget.mapper.BudgetManualConfigMapper;
import com.lorlalio.business.budget.service.IBudgetManualConfigService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("budgetManualConfigService")
public class BudgetManualConfigServiceImpl extends BaseServiceImpl<BudgetManualConfigMapper, BudgetManualConfigEntity> implements IBudgetManualConfigService {

}
