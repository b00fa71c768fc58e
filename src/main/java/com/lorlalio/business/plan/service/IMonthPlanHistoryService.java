/*
 * Adds to IBaseService for MonthPlanHistoryEntity one lookup that returns a MonthPlanHistoryVO.
 */
package com.lorlalio.business.plan.service;

import com.lorlalio.business.plan.bean.MonthPlanHistoryEntity;
import com.lorlalio.business.plan.vo.MonthPlanHistoryVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 月进度计划历史服务接口
 */
public interface IMonthPlanHistoryService extends IBaseService<MonthPlanHistoryEntity> {

	/**
	 * The key is the Long passed as changeId, not an id of the history entity.
	 */
	MonthPlanHistoryVO queryDetailByChangeId(Long changeId);
}
