package com.lorlalio.business.budget.service;

import com.lorlalio.business.budget.bean.ChangeBudgetManufactureCostEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 周转设施费预算项(变更)服务接口类
 */
public interface IChangeBudgetManufactureCostService extends IBaseService<ChangeBudgetManufactureCostEntity> {

}
