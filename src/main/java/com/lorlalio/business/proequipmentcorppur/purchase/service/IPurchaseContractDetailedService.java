/*
 * Service contract for PurchaseContractDetailedEntity that extends IBaseService with a single bulk
 * operation taking Long ids.
 */
package com.lorlalio.business.proequipmentcorppur.purchase.service;

import com.lorlalio.business.proequipmentcorppur.purchase.bean.PurchaseContractDetailedEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IPurchaseContractDetailedService extends IBaseService<PurchaseContractDetailedEntity> {

    void deleteByIds(List<Long> ids);
}
