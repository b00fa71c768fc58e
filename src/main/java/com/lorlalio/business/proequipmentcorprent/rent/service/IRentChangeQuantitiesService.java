/*
 * Service contract for RentChangeQuantitiesEntity that declares nothing beyond what IBaseService
 * gives that entity type.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentChangeQuantitiesEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentChangeQuantitiesService extends IBaseService<RentChangeQuantitiesEntity> {

}
