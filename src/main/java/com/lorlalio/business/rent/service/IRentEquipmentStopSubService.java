/*
 * Binds IBaseService to RentEquipmentStopSubEntity and declares no methods of its own.
 */
package com.lorlalio.business.rent.service;

import com.lorlalio.business.rent.bean.RentEquipmentStopSubEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentEquipmentStopSubService extends IBaseService<RentEquipmentStopSubEntity> {


}
