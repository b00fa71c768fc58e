/*
 * Service contract for purchase-record detail entities, relying entirely on the operations of the
 * inherited base service.
 */
package com.lorlalio.business.proequipmentcorppur.purchase.service;

import com.lorlalio.business.proequipmentcorppur.purchase.bean.PurchaseRecordDetaileEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPurchaseRecordDetaileService extends IBaseService<PurchaseRecordDetaileEntity> {

}
