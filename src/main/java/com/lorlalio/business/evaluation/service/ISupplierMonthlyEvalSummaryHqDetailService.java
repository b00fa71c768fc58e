package com.lorlalio.business.evaluation.service;

import com.lorlalio.business.evaluation.bean.SupplierMonthlyEvalSummaryHqDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * SupplierMonthlyEvalSummaryHqDetail 服务类
 */
public interface ISupplierMonthlyEvalSummaryHqDetailService extends IBaseService<SupplierMonthlyEvalSummaryHqDetailEntity> {
}
