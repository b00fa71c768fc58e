/*
 * Declares the service contract for TargetCostPlanDetailEntity records, adding nothing beyond the
 * generic IBaseService operations.
 */
package com.lorlalio.business.costplan.service;

import com.lorlalio.business.costplan.bean.TargetCostPlanDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ITargetCostPlanDetailService extends IBaseService<TargetCostPlanDetailEntity> {
}
