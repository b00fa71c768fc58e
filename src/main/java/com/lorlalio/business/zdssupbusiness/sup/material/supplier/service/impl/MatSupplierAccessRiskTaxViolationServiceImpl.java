package com.lorlalio.business.zdssupbusiness.sup.material.supplier.service.impl;

import com.lorlalio.business.zdssupbusiness.sup.material.supplier.bean.MatSupplierAccessRiskTaxViolationEntity;
import com.lorlalio.business.zdssupbusiness.sup.material.supplier.mapper.MatSupplierAccessRiskTaxViolationMapper;
import com.lorlalio.business.zdssupbusiness.sup.material.supplier.service.IMatSupplierAccessRiskTaxViolationService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 物资供应商准入单的税收违法风险行，随准入单保存与读取。
 */
@Service("matSupplierAccessRiskTaxViolationService")
public class MatSupplierAccessRiskTaxViolationServiceImpl extends BaseServiceImpl<MatSupplierAccessRiskTaxViolationMapper, MatSupplierAccessRiskTaxViolationEntity> implements IMatSupplierAccessRiskTaxViolationService {
}
