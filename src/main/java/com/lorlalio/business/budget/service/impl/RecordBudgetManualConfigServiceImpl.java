package com.lorlalio.business.budget.service.impl;

import com.lorlalio.business.budget.bean.RecordBudgetManualConfigEntity;
import com.lorlalio.business.budget.mapper.RecordBudgetManualConfigMapper;
import com.lorlalio.business.budget.service.IRecordBudgetManualConfigService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 成本计划备案特征值服务实现类
 *
 */
@Service("recordBudgetManualConfigService")
public class RecordBudgetManualConfigServiceImpl extends BaseServiceImpl<RecordBudgetManualConfigMapper, RecordBudgetManualConfigEntity> implements IRecordBudgetManualConfigService {

}
