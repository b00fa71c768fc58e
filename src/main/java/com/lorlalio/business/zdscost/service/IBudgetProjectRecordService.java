package com.lorlalio.business.zdscost.service;

import com.lorlalio.business.zdscost.bean.BudgetProjectRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 预算项目备案  服务类
 *
 */
public interface IBudgetProjectRecordService extends IBaseService<BudgetProjectRecordEntity> {

}
