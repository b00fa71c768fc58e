/*
 * Declares the MonthPlanChangeEntity service on top of IBaseService. Its save, query, history and
 * delete calls pass MonthPlanChangeVO objects or Long ids.
 */
package com.lorlalio.business.plan.service;

import com.lorlalio.business.plan.bean.MonthPlanChangeEntity;
import com.lorlalio.business.plan.vo.MonthPlanChangeVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * @Description 月进度计划变更服务接口
 */
public interface IMonthPlanChangeService extends IBaseService<MonthPlanChangeEntity> {

	/**
	 * Unlike queryDetail, this returns its VO inside a CommonResponse wrapper.
	 */
	public CommonResponse<MonthPlanChangeVO> saveOrUpdate(MonthPlanChangeVO monthPlanChangeVO);

	public MonthPlanChangeVO queryDetail(Long id);

	MonthPlanChangeVO queryDetailChange(Long id);

	void deleteMonthPlan(List<MonthPlanChangeVO> monthPlanListVO);

	/**
	 * Takes the Long named monthPlanId and returns a list of change VOs.
	 */
	List<MonthPlanChangeVO> queryChangeHistory(Long monthPlanId);

	List<Long> queryDelIds(Long oId, List<Long> ids);
}
