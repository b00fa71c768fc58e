package com.lorlalio.business.budget.service;

import com.lorlalio.business.budget.bean.BudgetChangeDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 预算变更明细服务接口类
 */
public interface IBudgetChangeDetailService extends IBaseService<BudgetChangeDetailEntity> {

}
