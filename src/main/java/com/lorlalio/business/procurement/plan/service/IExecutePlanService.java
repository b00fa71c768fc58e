/*
 * Service for ExecutePlanEntity; declares nothing beyond IBaseService typed to that entity.
 */
package com.lorlalio.business.procurement.plan.service;

import com.lorlalio.business.procurement.plan.bean.ExecutePlanEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IExecutePlanService extends IBaseService<ExecutePlanEntity> {
}
