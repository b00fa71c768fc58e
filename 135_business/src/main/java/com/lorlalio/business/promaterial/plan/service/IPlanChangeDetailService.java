/*
 * Service contract for PlanChangeDetailEntity that adds nothing to the generic base service.
 */
package com.lorlalio.business.promaterial.plan.service;

import com.lorlalio.business.promaterial.plan.bean.PlanChangeDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPlanChangeDetailService extends IBaseService<PlanChangeDetailEntity> {
}
