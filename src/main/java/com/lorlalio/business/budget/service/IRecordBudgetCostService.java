package com.lorlalio.business.budget.service;

import com.lorlalio.business.budget.bean.RecordBudgetCostEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 清单预算项备案服务接口类
 */
public interface IRecordBudgetCostService extends IBaseService<RecordBudgetCostEntity> {

}
