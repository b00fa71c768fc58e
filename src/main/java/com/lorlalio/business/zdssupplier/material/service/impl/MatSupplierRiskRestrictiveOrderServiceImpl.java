/*
 * Spring service bean for restrictive-order risk records with no members of its own. Every
 * operation is inherited from BaseServiceImpl, bound to this mapper and entity pair.
 */
package com.lorlalio.business.zdssupplier.material.service.impl;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierRiskRestrictiveOrderEntity;
import com.lorlalio.business.zdssupplier.material.mapper.MatSupplierRiskRestrictiveOrderMapper;
import com.lorlalio.business.zdssupplier.material.service.IMatSupplierRiskRestrictiveOrderService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The explicit bean name drops the Impl suffix that Spring's default name would carry.
 */
@Service("matSupplierRiskRestrictiveOrderService")
public class MatSupplierRiskRestrictiveOrderServiceImpl extends BaseServiceImpl<MatSupplierRiskRestrictiveOrderMapper, MatSupplierRiskRestrictiveOrderEntity> implements IMatSupplierRiskRestrictiveOrderService {
}
