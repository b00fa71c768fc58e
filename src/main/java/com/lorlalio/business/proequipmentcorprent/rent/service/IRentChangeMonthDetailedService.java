/*
 * Service contract for RentChangeMonthDetailedEntity that adds no members to those IBaseService
 * declares for that entity.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentChangeMonthDetailedEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentChangeMonthDetailedService extends IBaseService<RentChangeMonthDetailedEntity> {

}
