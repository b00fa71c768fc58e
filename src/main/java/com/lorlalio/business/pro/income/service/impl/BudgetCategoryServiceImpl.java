package com.lorlalio.business.pro.income.service.impl;

import com.lorlalio.business.pro.income.bean.BudgetCategoryEntity;
import com.lorlalio.business.pro.income.mapper.BudgetCategoryMapper;
import com.lorlalio.business.pro.income.service.IBudgetCategoryService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 预算分类: the generic operations of the budget categories.
 */
@Service("budgetCategoryService")
public class BudgetCategoryServiceImpl extends BaseServiceImpl<BudgetCategoryMapper, BudgetCategoryEntity> implements IBudgetCategoryService {
}
