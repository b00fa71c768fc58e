package com.lorlalio.business.plan.service;

import com.lorlalio.business.plan.bean.MonthPlanDetailHistoryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 月进度计划明细历史服务接口
 */
public interface IMonthPlanDetailHistoryService extends IBaseService<MonthPlanDetailHistoryEntity> {
}
