package com.lorlalio.business.budget.service;

import com.lorlalio.business.budget.bean.RecordBudgetManufactureCostEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 周转设施费预算项备案服务接口类
 */
public interface IRecordBudgetManufactureCostService extends IBaseService<RecordBudgetManufactureCostEntity> {

}
