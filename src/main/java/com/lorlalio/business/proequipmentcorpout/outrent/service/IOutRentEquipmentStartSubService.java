/*
 * Service for equipment start sub-records, adding nothing to the CRUD operations inherited from
 * IBaseService.
 */
package com.lorlalio.business.proequipmentcorpout.outrent.service;

import com.lorlalio.business.proequipmentcorpout.outrent.bean.OutRentEquipmentStartSubEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOutRentEquipmentStartSubService extends IBaseService<OutRentEquipmentStartSubEntity> {
}
