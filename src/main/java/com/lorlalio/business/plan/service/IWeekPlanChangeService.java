/*
 * Declares the WeekPlanChangeEntity service on top of IBaseService. Its save, query, history and
 * delete calls pass WeekPlanChangeVO objects or Long ids.
 */
package com.lorlalio.business.plan.service;

import com.lorlalio.business.plan.bean.WeekPlanChangeEntity;
import com.lorlalio.business.plan.vo.WeekPlanChangeVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * @Description 周进度计划变更服务接口
 */
public interface IWeekPlanChangeService extends IBaseService<WeekPlanChangeEntity> {

	/**
	 * Unlike queryDetail, this returns its VO inside a CommonResponse wrapper.
	 */
	public CommonResponse<WeekPlanChangeVO> saveOrUpdate(WeekPlanChangeVO weekPlanChangeVO);

	public WeekPlanChangeVO queryDetail(Long id);

	WeekPlanChangeVO queryDetailChange(Long id);

	void deleteWeekPlan(List<WeekPlanChangeVO> weekPlanListVO);

	/**
	 * Takes the Long named weekPlanId and returns a list of change VOs.
	 */
	List<WeekPlanChangeVO> queryChangeHistory(Long weekPlanId);

	List<Long> queryDelIds(Long oId, List<Long> ids);
}
