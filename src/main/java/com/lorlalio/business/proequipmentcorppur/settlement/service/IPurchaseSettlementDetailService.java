/*
 * Service contract for settlement detail entities, adding nothing beyond the generic operations of
 * IBaseService.
 */
package com.lorlalio.business.proequipmentcorppur.settlement.service;

import com.lorlalio.business.proequipmentcorppur.settlement.bean.PurchaseSettlementDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPurchaseSettlementDetailService extends IBaseService<PurchaseSettlementDetailEntity> {
}
