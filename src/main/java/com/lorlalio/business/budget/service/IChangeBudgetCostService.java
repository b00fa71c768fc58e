package com.lorlalio.business.budget.service;

import com.lorlalio.business.budget.bean.ChangeBudgetCostEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 清单预算项(变更)服务接口类
 */
public interface IChangeBudgetCostService extends IBaseService<ChangeBudgetCostEntity> {

}
