/*
 * Service contract for ChangePurchaseContractDetailedEntity; it declares nothing of its own and
 * relies on what IBaseService provides.
 */
package com.lorlalio.business.proequipmentcorppur.purchase.service;

import com.lorlalio.business.proequipmentcorppur.purchase.bean.ChangePurchaseContractDetailedEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IChangePurchaseContractDetailedService extends IBaseService<ChangePurchaseContractDetailedEntity> {


}
