package com.lorlalio.business.budget.service;

import com.lorlalio.business.budget.bean.BudgetManualEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 预算清单服务接口类
 */
public interface IBudgetManualService extends IBaseService<BudgetManualEntity> {

}
