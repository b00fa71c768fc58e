package com.lorlalio.business.zdssupplier.material.service;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierAccessRiskTaxViolationEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 供应商入驻风险信息 - 投标阶段 - 重大税收违法失信主体信息 接口
 */
public interface IMatSupplierAccessRiskTaxViolationService extends IBaseService<MatSupplierAccessRiskTaxViolationEntity> {
}
