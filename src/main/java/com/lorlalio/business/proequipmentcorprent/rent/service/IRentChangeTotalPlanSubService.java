/*
 * Service contract for RentChangeTotalPlanSubEntity that adds no members to those IBaseService
 * declares for that entity.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentChangeTotalPlanSubEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentChangeTotalPlanSubService extends IBaseService<RentChangeTotalPlanSubEntity> {

}
