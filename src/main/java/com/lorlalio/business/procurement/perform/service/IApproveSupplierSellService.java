/*
 * Service contract for ApproveSupplierSellEntity; it declares no methods beyond those inherited
 * from IBaseService.
 */
package com.lorlalio.business.procurement.perform.service;

import com.lorlalio.business.procurement.perform.bean.ApproveSupplierSellEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IApproveSupplierSellService extends IBaseService<ApproveSupplierSellEntity> {
}
