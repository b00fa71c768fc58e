package com.lorlalio.business.budget.service;

import com.lorlalio.business.budget.bean.ChangeBudgetMaterialEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 用料预算项(变更)服务接口类
 */
public interface IChangeBudgetMaterialService extends IBaseService<ChangeBudgetMaterialEntity> {

}
