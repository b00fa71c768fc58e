/*
 * Service contract for SupplierRiskRestrictiveOrderEntity records. All operations are inherited
 * from IBaseService for that entity.
 */
package com.lorlalio.business.zdssupplier.sub.service;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierRiskRestrictiveOrderEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISupplierRiskRestrictiveOrderService extends IBaseService<SupplierRiskRestrictiveOrderEntity> {
}
