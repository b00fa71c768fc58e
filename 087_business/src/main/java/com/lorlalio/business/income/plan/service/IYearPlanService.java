package com.lorlalio.business.income.plan.service;

import com.lorlalio.business.income.plan.bean.YearPlanEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 年度生产计划--基础信息表服务类
 *
 */
public interface IYearPlanService extends IBaseService<YearPlanEntity> {

}
