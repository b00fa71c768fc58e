/*
 * Spring service bean named "budgetMaterialService" for budget material entities; it adds no
 * members and gets all behaviour from BaseServiceImpl bound to BudgetMaterialMapper.
 */
package com.lorlalio.business.budget.service.impl;

import com.lorlalio.business.budget.bean.BudgetMaterialEntity;
import com.lorlalio.business.budget.mapper.BudgetMaterialMapper;
import com.lorlalio.business.budget.service.IBudgetMaterialService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("budgetMaterialService")
public class BudgetMaterialServiceImpl extends BaseServiceImpl<BudgetMaterialMapper, BudgetMaterialEntity> implements IBudgetMaterialService {

}
