/*
 * Service contract for SupplierAccessRiskAdministrativePenaltyEntity records. It adds nothing
 * beyond the IBaseService operations typed to that entity.
 */
package com.lorlalio.business.zdssupplier.sub.service;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierAccessRiskAdministrativePenaltyEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISupplierAccessRiskAdministrativePenaltyService extends IBaseService<SupplierAccessRiskAdministrativePenaltyEntity> {
}
