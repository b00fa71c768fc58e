/*
 * Service contract for PlanAllicateDetailEntity that adds no methods to those IBaseService
 * declares for it.
 */
package com.lorlalio.business.procurement.plan.service;

import com.lorlalio.business.procurement.plan.bean.PlanAllicateDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPlanAllicateDetailService extends IBaseService<PlanAllicateDetailEntity> {
}
