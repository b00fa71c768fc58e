package com.lorlalio.business.budget.service.impl;

import com.lorlalio.business.budget.bean.RecordBudgetManualEntity;
import com.lorlalio.business.budget.mapper.RecordBudgetManualMapper;
import com.lorlalio.business.budget.service.IRecordBudgetManualService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 成本计划备案分项工程子表服务实现类
 *
 */
@Service("recordBudgetManualService")
public class RecordBudgetManualServiceImpl extends BaseServiceImpl<RecordBudgetManualMapper, RecordBudgetManualEntity> implements IRecordBudgetManualService {

}
