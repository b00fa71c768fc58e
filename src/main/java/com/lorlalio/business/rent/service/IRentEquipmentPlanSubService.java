/*
 * Binds IBaseService to RentEquipmentPlanSubEntity and declares no methods of its own.
 */
package com.lorlalio.business.rent.service;

import com.lorlalio.business.rent.bean.RentEquipmentPlanSubEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentEquipmentPlanSubService extends IBaseService<RentEquipmentPlanSubEntity> {


}
