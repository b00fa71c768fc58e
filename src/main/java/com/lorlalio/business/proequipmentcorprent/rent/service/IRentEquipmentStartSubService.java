/*
 * Service contract for RentEquipmentStartSubEntity that declares nothing beyond what IBaseService
 * gives that entity type.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentEquipmentStartSubEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentEquipmentStartSubService extends IBaseService<RentEquipmentStartSubEntity> {

}
