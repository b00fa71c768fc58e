/*
 * Declares the service contract for TargetCostPlanEntity records, plus one operation that sets the
 * finish state of a project's plan detail rows.
 */
package com.lorlalio.business.costplan.service;

import com.lorlalio.business.costplan.bean.TargetCostPlanEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ITargetCostPlanService extends IBaseService<TargetCostPlanEntity> {
    String updateFinishStateTargetCost(Long projectId,Long coseCloseId, Integer isFinish);
}
