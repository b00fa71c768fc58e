/*
 * Concrete service for pro detail change rows. It binds its mapper and entity to the generic base
 * implementation and adds no logic of its own.
 */
package com.lorlalio.business.budget.service.impl;

import com.lorlalio.business.budget.bean.BudgetProjectDetailChangeProEntity;
import com.lorlalio.business.budget.mapper.BudgetProjectDetailChangeProMapper;
import com.lorlalio.business.budget.service.IBudgetProjectDetailChangeProService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The service is registered under this explicit bean name.
 */
@Service("budgetProjectDetailChangeProService")
public class BudgetProjectDetailChangeProServiceImpl extends BaseServiceImpl<BudgetProjectDetailChangeProMapper, BudgetProjectDetailChangeProEntity> implements IBudgetProjectDetailChangeProService {

}
