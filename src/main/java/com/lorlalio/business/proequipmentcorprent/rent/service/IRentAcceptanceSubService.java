/*
 * Service contract for RentAcceptanceSubEntity that declares nothing beyond what IBaseService
 * gives that entity type.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentAcceptanceSubEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentAcceptanceSubService extends IBaseService<RentAcceptanceSubEntity> {

}
