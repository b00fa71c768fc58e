package com.lorlalio.business.budget.service;

import com.lorlalio.business.budget.bean.RecordBudgetMaterialEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 用料预算项备案服务接口类
 */
public interface IRecordBudgetMaterialService extends IBaseService<RecordBudgetMaterialEntity> {

}
