/*
 * Spring service bean for serious law-breaking risk records with no members of its own. Every
 * operation is inherited from BaseServiceImpl, bound to this mapper and entity pair.
 */
package com.lorlalio.business.zdssupplier.material.service.impl;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierRiskBreakLawSeriousEntity;
import com.lorlalio.business.zdssupplier.material.mapper.MatSupplierRiskBreakLawSeriousMapper;
import com.lorlalio.business.zdssupplier.material.service.IMatSupplierRiskBreakLawSeriousService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The explicit bean name drops the Impl suffix that Spring's default name would carry.
 */
@Service("matSupplierRiskBreakLawSeriousService")
public class MatSupplierRiskBreakLawSeriousServiceImpl extends BaseServiceImpl<MatSupplierRiskBreakLawSeriousMapper, MatSupplierRiskBreakLawSeriousEntity> implements IMatSupplierRiskBreakLawSeriousService {
}
