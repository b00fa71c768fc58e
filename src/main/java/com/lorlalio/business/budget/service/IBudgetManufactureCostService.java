package com.lorlalio.business.budget.service;

import com.lorlalio.business.budget.bean.BudgetManufactureCostEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 周转设施费预算项服务接口类
 */
public interface IBudgetManufactureCostService extends IBaseService<BudgetManufactureCostEntity> {

}
