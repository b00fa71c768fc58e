package com.lorlalio.business.income.plan.service;

import com.lorlalio.business.income.plan.bean.YearPlanDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 年度生产计划--明细表服务类
 *
 */
public interface IYearPlanDetailService extends IBaseService<YearPlanDetailEntity> {

}
