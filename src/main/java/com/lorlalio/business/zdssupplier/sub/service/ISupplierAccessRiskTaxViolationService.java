/*
 * Service contract for SupplierAccessRiskTaxViolationEntity records. All of its operations are
 * inherited from IBaseService typed to that entity.
 */
package com.lorlalio.business.zdssupplier.sub.service;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierAccessRiskTaxViolationEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISupplierAccessRiskTaxViolationService extends IBaseService<SupplierAccessRiskTaxViolationEntity> {
}
