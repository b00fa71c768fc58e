/*
 * Registers a Spring bean named matSupplierAccessRiskDishonestPersonService. All of its behavior
 * is inherited from BaseServiceImpl, bound to the DishonestPerson mapper and entity types, and it
 * declares no members of its own.
 */
package com.lorlalio.business.zdssupplier.material.service.impl;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierAccessRiskDishonestPersonEntity;
import com.lorlalio.business.zdssupplier.material.mapper.MatSupplierAccessRiskDishonestPersonMapper;
import com.lorlalio.business.zdssupplier.material.service.IMatSupplierAccessRiskDishonestPersonService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("matSupplierAccessRiskDishonestPersonService")
public class MatSupplierAccessRiskDishonestPersonServiceImpl
	extends
	BaseServiceImpl<MatSupplierAccessRiskDishonestPersonMapper, MatSupplierAccessRiskDishonestPersonEntity>
	implements IMatSupplierAccessRiskDishonestPersonService {

}
