/*
 * Service contract for SupplierAccessRiskBreakLawSeriousEntity records. Every operation is
 * inherited from IBaseService, parameterised with that entity.
 */
package com.lorlalio.business.zdssupplier.sub.service;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierAccessRiskBreakLawSeriousEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISupplierAccessRiskBreakLawSeriousService extends IBaseService<SupplierAccessRiskBreakLawSeriousEntity> {
}
