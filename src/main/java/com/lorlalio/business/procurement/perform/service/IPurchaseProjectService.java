/*
 * Service contract for PurchaseProjectEntity that adds nothing to the operations inherited from
 * IBaseService.
 */
package com.lorlalio.business.procurement.perform.service;

import com.lorlalio.business.procurement.perform.bean.PurchaseProjectEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPurchaseProjectService extends IBaseService<PurchaseProjectEntity> {
}
