package com.lorlalio.business.zdssupplier.sub.service.impl;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierRiskTaxViolationEntity;
import com.lorlalio.business.zdssupplier.sub.mapper.SupplierRiskTaxViolationMapper;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierRiskTaxViolationService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName: SupplierRiskTaxViolationServiceImpl
 * @Description: 分包商风险税收违法实现类
 */
@Service("supplierRiskTaxViolationService")
public class SupplierRiskTaxViolationServiceImpl extends BaseServiceImpl<SupplierRiskTaxViolationMapper, SupplierRiskTaxViolationEntity> implements ISupplierRiskTaxViolationService {

}
