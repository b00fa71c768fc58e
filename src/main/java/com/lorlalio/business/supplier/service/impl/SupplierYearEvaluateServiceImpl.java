/*
 * Data service for year evaluation entities, registered as supplierYearEvaluateService. Every
 * operation is inherited from BaseServiceImpl over SupplierYearEvaluateMapper.
 */
package com.lorlalio.business.supplier.service.impl;

import com.lorlalio.business.supplier.bean.SupplierYearEvaluateEntity;
import com.lorlalio.business.supplier.mapper.SupplierYearEvaluateMapper;
import com.lorlalio.business.supplier.service.ISupplierYearEvaluateService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("supplierYearEvaluateService")
public class SupplierYearEvaluateServiceImpl extends BaseServiceImpl<SupplierYearEvaluateMapper, SupplierYearEvaluateEntity> implements ISupplierYearEvaluateService {
}
