/*
 * Service type for PlanExceptionEntity; it only fixes IBaseService's type argument and declares
 * nothing else of its own.
 */
package com.lorlalio.business.procurement.plan.service;

import com.lorlalio.business.procurement.plan.bean.PlanExceptionEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPlanExceptionService extends IBaseService<PlanExceptionEntity> {
}
