package com.lorlalio.business.budget.service;

import com.lorlalio.business.budget.bean.RecordBudgetManualEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 预算清单备案服务接口类
 */
public interface IRecordBudgetManualService extends IBaseService<RecordBudgetManualEntity> {

}
