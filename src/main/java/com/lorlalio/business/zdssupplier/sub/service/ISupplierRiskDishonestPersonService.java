/*
 * Service contract for SupplierRiskDishonestPersonEntity records. All operations are inherited
 * from IBaseService for that entity.
 */
package com.lorlalio.business.zdssupplier.sub.service;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierRiskDishonestPersonEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISupplierRiskDishonestPersonService extends IBaseService<SupplierRiskDishonestPersonEntity> {
}
