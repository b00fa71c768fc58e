package com.lorlalio.business.budget.service;

import com.lorlalio.business.budget.bean.BudgetCostEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 清单预算项服务接口类
 */
public interface IBudgetCostService extends IBaseService<BudgetCostEntity> {

}
