/*
 * Concrete service for pro detail history rows. It binds its mapper and entity to the generic base
 * implementation and adds no logic of its own.
 */
package com.lorlalio.business.budget.service.impl;

import com.lorlalio.business.budget.bean.BudgetProjectDetailHistoryProEntity;
import com.lorlalio.business.budget.mapper.BudgetProjectDetailHistoryProMapper;
import com.lorlalio.business.budget.service.IBudgetProjectDetailHistoryProService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The service is registered under this explicit bean name.
 */
@Service("budgetProjectDetailHistoryProService")
public class BudgetProjectDetailHistoryProServiceImpl extends BaseServiceImpl<BudgetProjectDetailHistoryProMapper, BudgetProjectDetailHistoryProEntity> implements IBudgetProjectDetailHistoryProService {

}
