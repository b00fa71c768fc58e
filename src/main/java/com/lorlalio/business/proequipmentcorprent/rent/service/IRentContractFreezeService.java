package com.lorlalio.business.proequipmentcorprent.rent.service;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentContractFreezeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * Service for contract freeze rows. It adds nothing to IBaseService.
 */
public interface IRentContractFreezeService extends IBaseService<RentContractFreezeEntity> {

}
