/*
 * Service contract for settlement fee entities, adding nothing beyond the generic operations of
 * IBaseService.
 */
package com.lorlalio.business.proequipmentcorppur.settlement.service;

import com.lorlalio.business.proequipmentcorppur.settlement.bean.PurchaseSettlementFeeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPurchaseSettlementFeeService extends IBaseService<PurchaseSettlementFeeEntity> {
}
