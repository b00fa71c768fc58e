/*
 * Service contract for RentDayDetailedEntity that adds no members to those IBaseService declares
 * for that entity.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentDayDetailedEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentDayDetailedService extends IBaseService<RentDayDetailedEntity> {

}
