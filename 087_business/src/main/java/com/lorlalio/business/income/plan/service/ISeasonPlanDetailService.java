package com.lorlalio.business.income.plan.service;

import com.lorlalio.business.income.plan.bean.SeasonPlanDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 季度生产计划--明细表服务类
 *
 */
public interface ISeasonPlanDetailService extends IBaseService<SeasonPlanDetailEntity> {

}
