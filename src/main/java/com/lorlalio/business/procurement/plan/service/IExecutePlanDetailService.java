/*
 * Service for ExecutePlanDetailEntity; declares nothing beyond IBaseService typed to that entity.
 */
package com.lorlalio.business.procurement.plan.service;

import com.lorlalio.business.procurement.plan.bean.ExecutePlanDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IExecutePlanDetailService extends IBaseService<ExecutePlanDetailEntity> {
}
