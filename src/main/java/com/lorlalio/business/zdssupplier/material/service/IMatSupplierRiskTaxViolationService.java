package com.lorlalio.business.zdssupplier.material.service;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierRiskTaxViolationEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 司系统-供应商信息-风险信息 - 投标阶段 - 重大税收违法失信主体信息 接口
 */
public interface IMatSupplierRiskTaxViolationService extends IBaseService<MatSupplierRiskTaxViolationEntity> {
}
