/*
 * Spring service "supplierAnnualEvalDetailService" for the detail rows of supplier annual
 * evaluations. It declares no members of its own, so every query and save comes from
 * BaseServiceImpl over SupplierAnnualEvalDetailMapper.
 */
package com.lorlalio.business.evaluation.service.impl;

import com.lorlalio.business.evaluation.bean.SupplierAnnualEvalDetailEntity;
import com.lorlalio.business.evaluation.mapper.SupplierAnnualEvalDetailMapper;
import com.lorlalio.business.evaluation.service.ISupplierAnnualEvalDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("supplierAnnualEvalDetailService")
public class SupplierAnnualEvalDetailServiceImpl extends BaseServiceImpl<SupplierAnnualEvalDetailMapper, SupplierAnnualEvalDetailEntity> implements ISupplierAnnualEvalDetailService {


}
