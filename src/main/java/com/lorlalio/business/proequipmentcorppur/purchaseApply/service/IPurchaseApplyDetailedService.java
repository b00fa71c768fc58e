/*
 * Declares the service contract for purchase-apply detail entities, adding nothing beyond the
 * generic base service operations.
 */
package com.lorlalio.business.proequipmentcorppur.purchaseApply.service;

import com.lorlalio.business.proequipmentcorppur.purchaseApply.bean.PurchaseApplyDetailedEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPurchaseApplyDetailedService extends IBaseService<PurchaseApplyDetailedEntity> {

}
