/*
 * Extends IBaseService for TotalPlanDetailChangeEntity with one void method keyed by a single Long
 * progress id.
 */
package com.lorlalio.business.plan.service;

import com.lorlalio.business.plan.bean.TotalPlanDetailChangeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 变更总进度计划明细服务接口
 *
 */
public interface ITotalPlanDetailChangeService extends IBaseService<TotalPlanDetailChangeEntity> {
	void deleteDetailByProgressId(Long progressId);
}
