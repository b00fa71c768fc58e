/*
 * Registers a Spring service bean named matSupplierAccessRiskAdministrativePenaltyService. Its
 * behavior comes entirely from BaseServiceImpl, bound to the administrative-penalty mapper and
 * entity types. The class declares no members of its own.
 */
package com.lorlalio.business.zdssupplier.material.service.impl;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierAccessRiskAdministrativePenaltyEntity;
import com.lorlalio.business.zdssupplier.material.mapper.MatSupplierAccessRiskAdministrativePenaltyMapper;
import com.lorlalio.business.zdssupplier.material.service.IMatSupplierAccessRiskAdministrativePenaltyService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The generic arguments fix which mapper and entity the inherited base methods operate on, so
 * changing either type changes what this bean reads and writes.
 */
@Service("matSupplierAccessRiskAdministrativePenaltyService")
public class MatSupplierAccessRiskAdministrativePenaltyServiceImpl
	extends
	BaseServiceImpl<MatSupplierAccessRiskAdministrativePenaltyMapper, MatSupplierAccessRiskAdministrativePenaltyEntity>
	implements IMatSupplierAccessRiskAdministrativePenaltyService {

}
