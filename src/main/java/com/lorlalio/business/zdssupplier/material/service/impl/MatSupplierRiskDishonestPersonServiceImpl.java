/*
 * Spring service bean for dishonest-person risk records with no members of its own. Every
 * operation is inherited from BaseServiceImpl, bound to this mapper and entity pair.
 */
package com.lorlalio.business.zdssupplier.material.service.impl;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierRiskDishonestPersonEntity;
import com.lorlalio.business.zdssupplier.material.mapper.MatSupplierRiskDishonestPersonMapper;
import com.lorlalio.business.zdssupplier.material.service.IMatSupplierRiskDishonestPersonService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The explicit bean name drops the Impl suffix that Spring's default name would carry.
 */
@Service("matSupplierRiskDishonestPersonService")
public class MatSupplierRiskDishonestPersonServiceImpl extends BaseServiceImpl<MatSupplierRiskDishonestPersonMapper, MatSupplierRiskDishonestPersonEntity> implements IMatSupplierRiskDishonestPersonService {
}
