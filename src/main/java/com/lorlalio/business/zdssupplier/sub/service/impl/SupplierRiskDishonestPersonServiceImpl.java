package com.lorlalio.business.zdssupplier.sub.service.impl;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierRiskDishonestPersonEntity;
import com.lorlalio.business.zdssupplier.sub.mapper.SupplierRiskDishonestPersonMapper;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierRiskDishonestPersonService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName: SupplierRiskDishonestPersonServiceImpl
 * @Description: 分包商失信被执行实现类
 */
@Service("supplierRiskDishonestPersonService")
public class SupplierRiskDishonestPersonServiceImpl extends BaseServiceImpl<SupplierRiskDishonestPersonMapper, SupplierRiskDishonestPersonEntity> implements ISupplierRiskDishonestPersonService {

}
