/*
 * Service contract for ChangePurchaseContractClauseEntity; it adds no methods beyond those
 * inherited from IBaseService.
 */
package com.lorlalio.business.proequipmentcorppur.purchase.service;

import com.lorlalio.business.proequipmentcorppur.purchase.bean.ChangePurchaseContractClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IChangePurchaseContractClauseService extends IBaseService<ChangePurchaseContractClauseEntity> {


}
