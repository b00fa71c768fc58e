package com.lorlalio.business.zdscost.service;

import com.lorlalio.business.zdscost.bean.BudgetProjectEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 预算项目  服务类
 *
 */
public interface IBudgetProjectService extends IBaseService<BudgetProjectEntity> {
}
