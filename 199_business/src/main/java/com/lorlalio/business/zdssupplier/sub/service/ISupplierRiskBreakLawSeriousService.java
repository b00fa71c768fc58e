/*
 * Service contract for SupplierRiskBreakLawSeriousEntity records. All operations are inherited
 * from IBaseService for that entity.
 */
package com.lorlalio.business.zdssupplier.sub.service;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierRiskBreakLawSeriousEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISupplierRiskBreakLawSeriousService extends IBaseService<SupplierRiskBreakLawSeriousEntity> {
}
