package com.lorlalio.business.zdssupplier.sub.service;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierRiskTaxViolationEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 税收违法
 */
public interface ISupplierRiskTaxViolationService extends IBaseService<SupplierRiskTaxViolationEntity> {
}
