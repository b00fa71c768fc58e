/*
 * Service contract for ChangePurchaseContractPaymentClauseEntity; it declares nothing of its own
 * and relies entirely on what IBaseService provides.
 */
package com.lorlalio.business.proequipmentcorppur.purchase.service;

import com.lorlalio.business.proequipmentcorppur.purchase.bean.ChangePurchaseContractPaymentClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IChangePurchasePaymentClauseService extends IBaseService<ChangePurchaseContractPaymentClauseEntity> {


}
