package com.lorlalio.business.evaluation.service;

import com.lorlalio.business.evaluation.bean.SupplierMonthlyEvalSummaryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * SupplierMonthlyEvalSummary 服务类
 */
public interface ISupplierMonthlyEvalSummaryService extends IBaseService<SupplierMonthlyEvalSummaryEntity> {
}
