/*
 * Adds to IBaseService for WeekPlanHistoryEntity one lookup that returns a WeekPlanHistoryVO.
 */
package com.lorlalio.business.plan.service;

import com.lorlalio.business.plan.bean.WeekPlanHistoryEntity;
import com.lorlalio.business.plan.vo.WeekPlanHistoryVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 周进度计划历史服务接口
 */
public interface IWeekPlanHistoryService extends IBaseService<WeekPlanHistoryEntity> {

	/**
	 * The key is the Long passed as changeId, not an id of the history entity.
	 */
	WeekPlanHistoryVO queryDetailHistory(Long changeId);
}
