package com.lorlalio.business.budget.service;

import com.lorlalio.business.budget.bean.RecordBudgetManualConfigEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 预算清单配置项备案服务接口类
 */
public interface IRecordBudgetManualConfigService extends IBaseService<RecordBudgetManualConfigEntity> {

}
