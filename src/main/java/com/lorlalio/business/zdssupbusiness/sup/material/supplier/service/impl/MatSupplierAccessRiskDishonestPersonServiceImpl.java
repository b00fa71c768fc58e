package com.lorlalio.business.zdssupbusiness.sup.material.supplier.service.impl;

import com.lorlalio.business.zdssupbusiness.sup.material.supplier.bean.MatSupplierAccessRiskDishonestPersonEntity;
import com.lorlalio.business.zdssupbusiness.sup.material.supplier.mapper.MatSupplierAccessRiskDishonestPersonMapper;
import com.lorlalio.business.zdssupbusiness.sup.material.supplier.service.IMatSupplierAccessRiskDishonestPersonService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 物资供应商准入单的失信被执行人风险行，随准入单保存与读取。
 */
@Service("matSupplierAccessRiskDishonestPersonService")
public class MatSupplierAccessRiskDishonestPersonServiceImpl extends BaseServiceImpl<MatSupplierAccessRiskDishonestPersonMapper, MatSupplierAccessRiskDishonestPersonEntity> implements IMatSupplierAccessRiskDishonestPersonService {
}
