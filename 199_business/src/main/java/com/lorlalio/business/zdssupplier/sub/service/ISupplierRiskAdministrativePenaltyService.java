/*
 * Service contract for SupplierRiskAdministrativePenaltyEntity records. It relies entirely on the
 * IBaseService operations typed to that entity.
 */
package com.lorlalio.business.zdssupplier.sub.service;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierRiskAdministrativePenaltyEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISupplierRiskAdministrativePenaltyService extends IBaseService<SupplierRiskAdministrativePenaltyEntity> {
}
