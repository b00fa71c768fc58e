package com.lorlalio.business.zdssupplier.sub.service.impl;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierAccessRiskDishonestPersonEntity;
import com.lorlalio.business.zdssupplier.sub.mapper.SupplierAccessRiskDishonestPersonMapper;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierAccessRiskDishonestPersonService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 失信被执行人信息
 *
 */
@Service("supplierAccessRiskDishonestPersonService")
public class SupplierAccessRiskDishonestPersonServiceImpl extends BaseServiceImpl<SupplierAccessRiskDishonestPersonMapper, SupplierAccessRiskDishonestPersonEntity> implements ISupplierAccessRiskDishonestPersonService {

}
