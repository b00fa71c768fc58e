package com.lorlalio.business.evaluation.service;

import com.lorlalio.business.evaluation.bean.SupplierMonthlyEvalSummaryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 供应商月度评价汇总 服务类
 */
public interface ISupplierMonthlyEvalSummaryService extends IBaseService<SupplierMonthlyEvalSummaryEntity> {
}
