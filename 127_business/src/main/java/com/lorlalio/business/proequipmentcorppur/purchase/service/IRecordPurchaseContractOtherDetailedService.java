/*
 * Service contract for RecordPurchaseContractOtherDetailedEntity; it declares nothing of its own
 * and relies on what IBaseService provides.
 */
package com.lorlalio.business.proequipmentcorppur.purchase.service;

import com.lorlalio.business.proequipmentcorppur.purchase.bean.RecordPurchaseContractOtherDetailedEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRecordPurchaseContractOtherDetailedService extends IBaseService<RecordPurchaseContractOtherDetailedEntity> {


}
