/*
 * Service contract for RentEquipmentStopSubEntity that adds no members to those IBaseService
 * declares for that entity.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentEquipmentStopSubEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentEquipmentStopSubService extends IBaseService<RentEquipmentStopSubEntity> {

}
