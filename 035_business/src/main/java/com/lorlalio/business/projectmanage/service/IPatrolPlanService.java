/*
 * Service contract for PatrolPlanEntity, with an empty body that leaves every operation to
 * IBaseService.
 */
package com.lorlalio.business.projectmanage.service;

import com.lorlalio.business.projectmanage.bean.PatrolPlanEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPatrolPlanService extends IBaseService<PatrolPlanEntity> {

}
