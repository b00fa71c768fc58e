/*
 * Service for equipment stop sub-records, adding nothing to the CRUD operations inherited from
 * IBaseService.
 */
package com.lorlalio.business.proequipmentcorpout.outrent.service;

import com.lorlalio.business.proequipmentcorpout.outrent.bean.OutRentEquipmentStopSubEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOutRentEquipmentStopSubService extends IBaseService<OutRentEquipmentStopSubEntity> {
}
