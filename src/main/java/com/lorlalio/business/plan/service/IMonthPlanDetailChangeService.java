/*
 * Extends IBaseService for MonthPlanDetailChangeEntity with one void method keyed by a single
 * progress id.
 */
package com.lorlalio.business.plan.service;

import com.lorlalio.business.plan.bean.MonthPlanDetailChangeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 变更月计划明细服务接口
 */
public interface IMonthPlanDetailChangeService extends IBaseService<MonthPlanDetailChangeEntity> {

	void deleteDetailByProgressId(Long progressId);
}
