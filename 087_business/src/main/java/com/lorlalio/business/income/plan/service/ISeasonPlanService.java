package com.lorlalio.business.income.plan.service;

import com.lorlalio.business.income.plan.bean.SeasonPlanEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 季度生产计划--基础信息表服务类
 *
 */
public interface ISeasonPlanService extends IBaseService<SeasonPlanEntity> {

}
