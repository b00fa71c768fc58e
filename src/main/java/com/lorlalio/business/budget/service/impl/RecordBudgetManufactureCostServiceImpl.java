package com.lorlalio.business.budget.service.impl;

import com.lorlalio.business.budget.bean.RecordBudgetManufactureCostEntity;
import com.lorlalio.business.budget.mapper.RecordBudgetManufactureCostMapper;
import com.lorlalio.business.budget.service.IRecordBudgetManufactureCostService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 成本计划备案清单子表服务实现类
 *
 */
@Service("recordBudgetManufactureCostService")
public class RecordBudgetManufactureCostServiceImpl extends BaseServiceImpl<RecordBudgetManufactureCostMapper, RecordBudgetManufactureCostEntity> implements IRecordBudgetManufactureCostService {

}
