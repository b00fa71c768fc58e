package com.lorlalio.business.budget.service.impl;

import com.lorlalio.business.budget.bean.RecordBudgetCostEntity;
import com.lorlalio.business.budget.mapper.RecordBudgetCostMapper;
import com.lorlalio.business.budget.service.IRecordBudgetCostService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 成本计划备案成本子表服务实现类
 *
 */
@Service("recordBudgetCostService")
public class RecordBudgetCostServiceImpl extends BaseServiceImpl<RecordBudgetCostMapper, RecordBudgetCostEntity> implements IRecordBudgetCostService {

}
