/*
 * Service contract for plan change history records; beyond the generic service methods, it reads
 * one record by id as a view object.
 */
package com.lorlalio.business.plan.service;

import com.lorlalio.business.plan.bean.PlanChangeHisEntity;
import com.lorlalio.business.plan.vo.PlanChangeHisVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 服务计划变更记录
 **/
public interface IPlanChangeHisService extends IBaseService<PlanChangeHisEntity> {

	PlanChangeHisVO queryDetail(Long id, boolean needDetail);
}
