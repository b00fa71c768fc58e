/*
 * Spring service bean for tax-violation risk records with no members of its own. Every operation
 * is inherited from BaseServiceImpl, bound to this mapper and entity pair.
 */
package com.lorlalio.business.zdssupplier.material.service.impl;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierRiskTaxViolationEntity;
import com.lorlalio.business.zdssupplier.material.mapper.MatSupplierRiskTaxViolationMapper;
import com.lorlalio.business.zdssupplier.material.service.IMatSupplierRiskTaxViolationService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The explicit bean name drops the Impl suffix that Spring's default name would carry.
 */
@Service("matSupplierRiskTaxViolationService")
public class MatSupplierRiskTaxViolationServiceImpl extends BaseServiceImpl<MatSupplierRiskTaxViolationMapper, MatSupplierRiskTaxViolationEntity> implements IMatSupplierRiskTaxViolationService {
}
