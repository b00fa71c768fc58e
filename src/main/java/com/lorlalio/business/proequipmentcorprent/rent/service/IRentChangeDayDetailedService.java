/*
 * Service contract for RentChangeDayDetailedEntity that declares nothing beyond what IBaseService
 * gives that entity type.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentChangeDayDetailedEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentChangeDayDetailedService extends IBaseService<RentChangeDayDetailedEntity> {

}
