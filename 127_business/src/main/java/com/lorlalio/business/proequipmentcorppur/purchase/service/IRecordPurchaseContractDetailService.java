/*
 * Service contract for RecordPurchaseContractDetailEntity; it adds no methods beyond those
 * inherited from IBaseService.
 */
package com.lorlalio.business.proequipmentcorppur.purchase.service;

import com.lorlalio.business.proequipmentcorppur.purchase.bean.RecordPurchaseContractDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRecordPurchaseContractDetailService extends IBaseService<RecordPurchaseContractDetailEntity> {


}
