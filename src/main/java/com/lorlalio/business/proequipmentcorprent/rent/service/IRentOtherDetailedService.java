/*
 * Service contract for RentOtherDetailedEntity that declares nothing beyond what IBaseService
 * gives that entity type.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentOtherDetailedEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentOtherDetailedService extends IBaseService<RentOtherDetailedEntity> {

}
