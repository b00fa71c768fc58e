package com.lorlalio.business.budget.service;

import com.lorlalio.business.budget.bean.BudgetManualConfigEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 预算清单配置项服务接口类
 */
public interface IBudgetManualConfigService extends IBaseService<BudgetManualConfigEntity> {

}
