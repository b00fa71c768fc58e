package com.lorlalio.business.plan.service;

import com.lorlalio.business.plan.bean.WeekPlanHistoryDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 周进度计划明细记录服务接口
 */
public interface IWeekPlanHistoryDetailService extends IBaseService<WeekPlanHistoryDetailEntity> {
}
