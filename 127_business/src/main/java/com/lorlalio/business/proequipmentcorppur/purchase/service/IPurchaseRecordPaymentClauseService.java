/*
 * Service contract for purchase-record payment clause entities, relying entirely on the operations
 * of the inherited base service.
 */
package com.lorlalio.business.proequipmentcorppur.purchase.service;

import com.lorlalio.business.proequipmentcorppur.purchase.bean.PurchaseRecordPaymentClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPurchaseRecordPaymentClauseService extends IBaseService<PurchaseRecordPaymentClauseEntity> {

}
