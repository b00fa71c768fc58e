/*
 * Service contract for RentMonthDetailedEntity that declares nothing beyond what IBaseService
 * gives that entity type.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentMonthDetailedEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentMonthDetailedService extends IBaseService<RentMonthDetailedEntity> {

}
