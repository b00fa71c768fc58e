/*
 * Service contract for PurchaseContractFreezeEntity that adds one lookup, taking a Long id and
 * returning a single entity.
 */
package com.lorlalio.business.proequipmentcorppur.purchase.service;

import com.lorlalio.business.proequipmentcorppur.purchase.bean.PurchaseContractFreezeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPurchaseContractFreezeService extends IBaseService<PurchaseContractFreezeEntity> {
    PurchaseContractFreezeEntity selectMaxDateFreeze(Long id);
}
