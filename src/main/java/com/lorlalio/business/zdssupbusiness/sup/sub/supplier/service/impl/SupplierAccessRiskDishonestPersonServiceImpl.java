/*
 * Spring service bean bound to the dishonest person risk mapper and entity, with no methods of its
 * own.
 */
package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.service.impl;

import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean.SupplierAccessRiskDishonestPersonEntity;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.mapper.SupplierAccessRiskDishonestPersonMapper;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.service.ISupplierAccessRiskDishonestPersonService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Every operation is inherited from BaseServiceImpl and runs against the entity and mapper types
 * named in this declaration.
 */
@Service("supplierAccessRiskDishonestPersonService")
public class SupplierAccessRiskDishonestPersonServiceImpl extends BaseServiceImpl<SupplierAccessRiskDishonestPersonMapper, SupplierAccessRiskDishonestPersonEntity> implements ISupplierAccessRiskDishonestPersonService {
}
