/*
 * Concrete service for detail change rows. It binds the matching mapper and entity to the generic
 * base implementation without adding anything else.
 */
package com.lorlalio.business.budget.service.impl;

import com.lorlalio.business.budget.bean.BudgetProjectDetailChangeEntity;
import com.lorlalio.business.budget.mapper.BudgetProjectDetailChangeMapper;
import com.lorlalio.business.budget.service.IBudgetProjectDetailChangeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered under this explicit bean name.
 */
@Service("budgetProjectDetailChangeService")
public class BudgetProjectDetailChangeServiceImpl extends BaseServiceImpl<BudgetProjectDetailChangeMapper, BudgetProjectDetailChangeEntity> implements IBudgetProjectDetailChangeService {

}
