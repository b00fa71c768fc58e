/*
 * Service contract for ApproveSupplierAllEntity that adds nothing to the operations inherited from
 * IBaseService.
 */
package com.lorlalio.business.procurement.perform.service;

import com.lorlalio.business.procurement.perform.bean.ApproveSupplierAllEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IApproveSupplierAllService extends IBaseService<ApproveSupplierAllEntity> {
}
