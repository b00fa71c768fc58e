/*
 * Service contract for purchase-record clause entities, relying entirely on the operations of the
 * inherited base service.
 */
package com.lorlalio.business.proequipmentcorppur.purchase.service;

import com.lorlalio.business.proequipmentcorppur.purchase.bean.PurchaseRecordClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPurchaseRecordClauseService extends IBaseService<PurchaseRecordClauseEntity> {

}
