/*
 * Service contract for RecordPurchaseContractPaymentClauseEntity; it declares nothing of its own
 * and relies on what IBaseService provides.
 */
package com.lorlalio.business.proequipmentcorppur.purchase.service;

import com.lorlalio.business.proequipmentcorppur.purchase.bean.RecordPurchaseContractPaymentClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRecordPurchaseContractPaymentClauseService extends IBaseService<RecordPurchaseContractPaymentClauseEntity> {


}
