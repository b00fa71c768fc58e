/*
 * Service contract for SupplierAccessRiskRestrictiveOrderEntity records. All of its operations are
 * inherited from IBaseService typed to that entity.
 */
package com.lorlalio.business.zdssupplier.sub.service;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierAccessRiskRestrictiveOrderEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISupplierAccessRiskRestrictiveOrderService extends IBaseService<SupplierAccessRiskRestrictiveOrderEntity> {
}
