package com.lorlalio.business.budget.service;

import com.lorlalio.business.budget.bean.ChangeBudgetManualEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 预算清单(变更)服务接口类
 */
public interface IChangeBudgetManualService extends IBaseService<ChangeBudgetManualEntity> {

}
