package com.lorlalio.business.zdssupplier.sub.service.impl;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierAccessRiskTaxViolationEntity;
import com.lorlalio.business.zdssupplier.sub.mapper.SupplierAccessRiskTaxViolationMapper;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierAccessRiskTaxViolationService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 税收违法信息
 *
 */
@Service("supplierAccessRiskTaxViolationService")
public class SupplierAccessRiskTaxViolationServiceImpl extends BaseServiceImpl<SupplierAccessRiskTaxViolationMapper, SupplierAccessRiskTaxViolationEntity> implements ISupplierAccessRiskTaxViolationService {

}
