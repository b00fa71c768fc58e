/*
 * Service contract for ChangePurchaseContractOtherDetailedEntity; it adds no methods beyond those
 * inherited from IBaseService.
 */
package com.lorlalio.business.proequipmentcorppur.purchase.service;

import com.lorlalio.business.proequipmentcorppur.purchase.bean.ChangePurchaseContractOtherDetailedEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IChangeOtherDetailedService extends IBaseService<ChangePurchaseContractOtherDetailedEntity> {


}
