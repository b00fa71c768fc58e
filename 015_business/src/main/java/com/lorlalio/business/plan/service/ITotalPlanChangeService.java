/*
 * Declares the service contract for TotalPlanChangeEntity records. On top of the inherited
 * IBaseService calls, it adds methods that exchange TotalPlanChangeVO objects or lists of Long
 * ids.
 */
package com.lorlalio.business.plan.service;

import com.lorlalio.business.plan.bean.TotalPlanChangeEntity;
import com.lorlalio.business.plan.vo.TotalPlanChangeVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * @Description 总进度计划变更服务接口
 *
 */
public interface ITotalPlanChangeService extends IBaseService<TotalPlanChangeEntity> {

	/**
	 * Unlike queryDetail, this returns its VO inside a CommonResponse wrapper rather than bare.
	 */
	public CommonResponse<TotalPlanChangeVO> saveOrUpdate(TotalPlanChangeVO totalPlanChangeVO);

	public TotalPlanChangeVO queryDetail(Long id);

	TotalPlanChangeVO queryDetailChange(Long id);

	void deleteTotalPlan(List<TotalPlanChangeVO> totalPlanChangeVOList);

	List<TotalPlanChangeVO> queryChangeHistory(Long totalPlanId);

	List<Long> queryDelIds(Long oId, List<Long> ids);
}
