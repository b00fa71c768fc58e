package com.lorlalio.business.budget.service;

import com.lorlalio.business.budget.bean.ChangeBudgetManualConfigEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 预算清单配置项(变更)服务接口类
 */
public interface IChangeBudgetManualConfigService extends IBaseService<ChangeBudgetManualConfigEntity> {

}
