/*
 * Concrete service for detail history rows. It binds its mapper and entity to the generic base
 * implementation and adds no logic of its own.
 */
package com.lorlalio.business.budget.service.impl;

import com.lorlalio.business.budget.bean.BudgetProjectDetailHistoryEntity;
import com.lorlalio.business.budget.mapper.BudgetProjectDetailHistoryMapper;
import com.lorlalio.business.budget.service.IBudgetProjectDetailHistoryService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered under this explicit bean name.
 */
@Service("budgetProjectDetailHistoryService")
public class BudgetProjectDetailHistoryServiceImpl extends BaseServiceImpl<BudgetProjectDetailHistoryMapper, BudgetProjectDetailHistoryEntity> implements IBudgetProjectDetailHistoryService {

}
