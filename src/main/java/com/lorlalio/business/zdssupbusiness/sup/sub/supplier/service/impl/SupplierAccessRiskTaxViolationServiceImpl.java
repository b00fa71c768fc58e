/*
 * Spring service bean bound to the tax violation risk mapper and entity, with no methods of its
 * own.
 */
package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.service.impl;

import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean.SupplierAccessRiskTaxViolationEntity;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.mapper.SupplierAccessRiskTaxViolationMapper;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.service.ISupplierAccessRiskTaxViolationService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Every operation is inherited from BaseServiceImpl and runs against the entity and mapper types
 * named here.
 */
@Service("supplierAccessRiskTaxViolationService")
public class SupplierAccessRiskTaxViolationServiceImpl extends BaseServiceImpl<SupplierAccessRiskTaxViolationMapper, SupplierAccessRiskTaxViolationEntity> implements ISupplierAccessRiskTaxViolationService {
}
