/*
 * Spring service for budget category records, registered as budgetCategoryService; it declares
 * nothing itself, so all behaviour is inherited from BaseServiceImpl typed with
 * BudgetCategoryMapper and BudgetCategoryEntity.
 */
package com.lorlalio.business.steelstructure.income.service.impl;

import com.lorlalio.business.steelstructure.income.bean.BudgetCategoryEntity;
import com.lorlalio.business.steelstructure.income.mapper.BudgetCategoryMapper;
import com.lorlalio.business.steelstructure.income.service.IBudgetCategoryService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("budgetCategoryService")
public class BudgetCategoryServiceImpl extends BaseServiceImpl<BudgetCategoryMapper, BudgetCategoryEntity> implements IBudgetCategoryService {
}
