package com.lorlalio.business.budget.service;

import com.lorlalio.business.budget.bean.BudgetMaterialEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 用料预算项服务接口类
 */
public interface IBudgetMaterialService extends IBaseService<BudgetMaterialEntity> {

}
