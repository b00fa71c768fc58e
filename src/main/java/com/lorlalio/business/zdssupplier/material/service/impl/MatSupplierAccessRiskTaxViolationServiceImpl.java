/*
 * Service bean for supplier access risk tax-violation records, registered as
 * matSupplierAccessRiskTaxViolationService. It adds no code of its own, so every data operation
 * comes from BaseServiceImpl with its mapper and entity.
 */
package com.lorlalio.business.zdssupplier.material.service.impl;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierAccessRiskTaxViolationEntity;
import com.lorlalio.business.zdssupplier.material.mapper.MatSupplierAccessRiskTaxViolationMapper;
import com.lorlalio.business.zdssupplier.material.service.IMatSupplierAccessRiskTaxViolationService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("matSupplierAccessRiskTaxViolationService")
public class MatSupplierAccessRiskTaxViolationServiceImpl extends BaseServiceImpl<MatSupplierAccessRiskTaxViolationMapper, MatSupplierAccessRiskTaxViolationEntity> implements IMatSupplierAccessRiskTaxViolationService {

}
