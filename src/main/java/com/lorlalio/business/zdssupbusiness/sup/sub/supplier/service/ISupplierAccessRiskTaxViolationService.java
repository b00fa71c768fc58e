package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.service;

import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean.SupplierAccessRiskTaxViolationEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 分包供应商准入税收违法
 */
public interface ISupplierAccessRiskTaxViolationService extends IBaseService<SupplierAccessRiskTaxViolationEntity> {

}
