/*
 * Service contract for RentEquipmentPlanSubEntity that adds no members to those IBaseService
 * declares for that entity.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentEquipmentPlanSubEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentEquipmentPlanSubService extends IBaseService<RentEquipmentPlanSubEntity> {

}
