/*
 * Service contract for PurchaseContractOtherDetailedEntity that extends IBaseService with one bulk
 * operation.
 */
package com.lorlalio.business.proequipmentcorppur.purchase.service;

import com.lorlalio.business.proequipmentcorppur.purchase.bean.PurchaseContractOtherDetailedEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IPurchaseContractOtherDetailedService extends IBaseService<PurchaseContractOtherDetailedEntity> {

    /**
     * Takes a list of Long ids and returns nothing, so it reports no count of affected rows.
     */
    void deleteByIds(List<Long> ids);
}
