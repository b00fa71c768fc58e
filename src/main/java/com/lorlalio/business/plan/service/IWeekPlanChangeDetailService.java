/*
 * Extends IBaseService for WeekPlanChangeDetailEntity with one void method keyed by a single
 * progress id.
 */
package com.lorlalio.business.plan.service;

import com.lorlalio.business.plan.bean.WeekPlanChangeDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 周进度计划明细变更服务接口
 */
public interface IWeekPlanChangeDetailService extends IBaseService<WeekPlanChangeDetailEntity> {
	void deleteDetailByProgressId(Long progressId);
}
