/*
 * Registers a Spring bean named matSupplierAccessRiskBreakLawSeriousService. All of its behavior
 * is inherited from BaseServiceImpl, bound to the BreakLawSerious mapper and entity types, and it
 * adds no members.
 */
package com.lorlalio.business.zdssupplier.material.service.impl;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierAccessRiskBreakLawSeriousEntity;
import com.lorlalio.business.zdssupplier.material.mapper.MatSupplierAccessRiskBreakLawSeriousMapper;
import com.lorlalio.business.zdssupplier.material.service.IMatSupplierAccessRiskBreakLawSeriousService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("matSupplierAccessRiskBreakLawSeriousService")
public class MatSupplierAccessRiskBreakLawSeriousServiceImpl
	extends
	BaseServiceImpl<MatSupplierAccessRiskBreakLawSeriousMapper, MatSupplierAccessRiskBreakLawSeriousEntity>
	implements IMatSupplierAccessRiskBreakLawSeriousService {

}
