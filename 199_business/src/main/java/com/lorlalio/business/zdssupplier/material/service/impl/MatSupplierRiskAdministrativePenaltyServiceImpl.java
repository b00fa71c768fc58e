/*
 * Spring service bean for administrative-penalty risk records that declares nothing of its own.
 * All its behaviour comes from BaseServiceImpl, bound here to the matching mapper and entity
 * types.
 */
package com.lorlalio.business.zdssupplier.material.service.impl;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierRiskAdministrativePenaltyEntity;
import com.lorlalio.business.zdssupplier.material.mapper.MatSupplierRiskAdministrativePenaltyMapper;
import com.lorlalio.business.zdssupplier.material.service.IMatSupplierRiskAdministrativePenaltyService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The explicit bean name replaces Spring's default, which would be the class name with a lowercase
 * first letter.
 */
@Service("matSupplierRiskAdministrativePenaltyService")
public class MatSupplierRiskAdministrativePenaltyServiceImpl extends BaseServiceImpl<MatSupplierRiskAdministrativePenaltyMapper, MatSupplierRiskAdministrativePenaltyEntity> implements IMatSupplierRiskAdministrativePenaltyService {
}
