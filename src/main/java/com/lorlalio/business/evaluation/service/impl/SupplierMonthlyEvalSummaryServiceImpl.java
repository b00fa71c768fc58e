/*
 * Registers the monthly summary service; all of its behavior comes from BaseServiceImpl over
 * SupplierMonthlyEvalSummaryMapper.
 */
package com.lorlalio.business.evaluation.service.impl;

import com.lorlalio.business.evaluation.bean.SupplierMonthlyEvalSummaryEntity;
import com.lorlalio.business.evaluation.mapper.SupplierMonthlyEvalSummaryMapper;
import com.lorlalio.business.evaluation.service.ISupplierMonthlyEvalSummaryService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * SupplierMonthlyEvalSummaryHqServiceImpl calls this service's list to find which units already
 * have a summary for a period.
 */
@Service("supplierMonthlyEvalSummaryService")
public class SupplierMonthlyEvalSummaryServiceImpl extends BaseServiceImpl<SupplierMonthlyEvalSummaryMapper, SupplierMonthlyEvalSummaryEntity> implements ISupplierMonthlyEvalSummaryService {

}
