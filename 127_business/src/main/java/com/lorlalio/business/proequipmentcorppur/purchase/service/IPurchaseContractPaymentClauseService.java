/*
 * Service contract for PurchaseContractPaymentClauseEntity that extends IBaseService with one bulk
 * operation.
 */
package com.lorlalio.business.proequipmentcorppur.purchase.service;

import com.lorlalio.business.proequipmentcorppur.purchase.bean.PurchaseContractPaymentClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IPurchaseContractPaymentClauseService extends IBaseService<PurchaseContractPaymentClauseEntity> {

    /**
     * Takes a list of Long ids and returns nothing, so callers get no count of affected rows.
     */
    void deleteByIds(List<Long> ids);
}
