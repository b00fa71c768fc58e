/*
 * Adds three void delete methods to IBaseService for TotalPlanDetailEntity: two take a list of
 * Long ids and one takes a single id.
 */
package com.lorlalio.business.plan.service;

import com.lorlalio.business.plan.bean.TotalPlanDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * @Description 总进度计划明细服务接口
 *
 */
public interface ITotalPlanDetailService extends IBaseService<TotalPlanDetailEntity> {
	void deleteDetailByProgressIds(List<Long> ids);

	void deleteDetailByIds(List<Long> ids);

	void deleteByProgressId(Long id);
}
