/*
 * Service contract for purchase-record other-detail entities, relying entirely on the operations
 * of the inherited base service.
 */
package com.lorlalio.business.proequipmentcorppur.purchase.service;

import com.lorlalio.business.proequipmentcorppur.purchase.bean.PurchaseRecordOtherDetailedEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPurchaseRecordOtherDetailedService extends IBaseService<PurchaseRecordOtherDetailedEntity> {

}
