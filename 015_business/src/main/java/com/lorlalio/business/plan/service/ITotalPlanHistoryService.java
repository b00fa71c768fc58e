/*
 * Adds to IBaseService for TotalPlanHistoryEntity one lookup that returns a TotalPlanHistoryVO.
 */
package com.lorlalio.business.plan.service;

import com.lorlalio.business.plan.bean.TotalPlanHistoryEntity;
import com.lorlalio.business.plan.vo.TotalPlanHistoryVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 总进度计划历史服务接口
 *
 */
public interface ITotalPlanHistoryService extends IBaseService<TotalPlanHistoryEntity> {

	/**
	 * The lookup key is the Long passed as changeId, not an id of the history entity itself.
	 */
	TotalPlanHistoryVO queryDetailByChangeId(Long changeId);
}
