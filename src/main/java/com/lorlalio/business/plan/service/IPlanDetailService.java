/*
 * Service contract for plan detail rows that extends the base service with plan-scoped delete,
 * restore and lookup operations.
 */
package com.lorlalio.business.plan.service;

import com.lorlalio.business.plan.bean.PlanDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * @Description 服务计划分项
 **/
public interface IPlanDetailService extends IBaseService<PlanDetailEntity> {

	void delByPlanIdAndDetailIds(List<Long> delDetailIds, Long planId);

	/**
	 * Counterpart of the delete above: it takes the same id list and plan id, so the two can be
	 * paired.
	 */
	void restoreByPlanIdAndDetailIds(List<Long> detailIds, Long planId);

	List<PlanDetailEntity> getListBySourceIdsAndInnerCode(Long planId, List<Long> detailSourceId, List<String> planDetailInnerCodes);
}
