/*
 * Service contract for PurchaseProjectConfirmEntity; it declares no methods beyond those inherited
 * from IBaseService.
 */
package com.lorlalio.business.procurement.perform.service;

import com.lorlalio.business.procurement.perform.bean.PurchaseProjectConfirmEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPurchaseProjectConfirmService extends IBaseService<PurchaseProjectConfirmEntity> {
}
