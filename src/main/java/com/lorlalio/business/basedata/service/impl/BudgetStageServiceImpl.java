/*
 * Registers the budgetStageService bean; every operation it offers is inherited from
 * BaseServiceImpl over BudgetStageMapper and BudgetStageEntity, and it adds no code of its own.
 */
package com.lorlalio.business.basedata.service.impl;

import com.lorlalio.business.basedata.bean.BudgetStageEntity;
import com.lorlalio.business.basedata.mapper.BudgetStageMapper;
import com.lorlalio.business.basedata.service.IBudgetStageService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("budgetStageService")
public class BudgetStageServiceImpl extends BaseServiceImpl<BudgetStageMapper, BudgetStageEntity> implements IBudgetStageService {
}
