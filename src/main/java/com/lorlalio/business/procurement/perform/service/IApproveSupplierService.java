/*
 * Service contract for ApproveSupplierEntity that adds nothing to the operations inherited from
 * IBaseService.
 */
package com.lorlalio.business.procurement.perform.service;

import com.lorlalio.business.procurement.perform.bean.ApproveSupplierEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IApproveSupplierService extends IBaseService<ApproveSupplierEntity> {
}
