/*
 * Registers the monthly evaluation detail service; all of its behavior comes from BaseServiceImpl
 * over SupplierMonthlyEvalDetailMapper.
 */
package com.lorlalio.business.evaluation.service.impl;

import com.lorlalio.business.evaluation.bean.SupplierMonthlyEvalDetailEntity;
import com.lorlalio.business.evaluation.mapper.SupplierMonthlyEvalDetailMapper;
import com.lorlalio.business.evaluation.service.ISupplierMonthlyEvalDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("supplierMonthlyEvalDetailService")
public class SupplierMonthlyEvalDetailServiceImpl extends BaseServiceImpl<SupplierMonthlyEvalDetailMapper, SupplierMonthlyEvalDetailEntity> implements ISupplierMonthlyEvalDetailService {

}
