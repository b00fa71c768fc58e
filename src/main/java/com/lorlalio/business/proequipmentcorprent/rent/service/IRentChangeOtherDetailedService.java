/*
 * Service contract for RentChangeOtherDetailedEntity that adds no members to those IBaseService
 * declares for that entity.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentChangeOtherDetailedEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentChangeOtherDetailedService extends IBaseService<RentChangeOtherDetailedEntity> {

}
