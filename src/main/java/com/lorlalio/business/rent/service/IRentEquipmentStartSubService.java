/*
 * Binds IBaseService to RentEquipmentStartSubEntity and declares no methods of its own.
 */
package com.lorlalio.business.rent.service;

import com.lorlalio.business.rent.bean.RentEquipmentStartSubEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentEquipmentStartSubService extends IBaseService<RentEquipmentStartSubEntity> {


}
