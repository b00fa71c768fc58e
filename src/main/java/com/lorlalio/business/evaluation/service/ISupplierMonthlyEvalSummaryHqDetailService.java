package com.lorlalio.business.evaluation.service;

import com.lorlalio.business.evaluation.bean.SupplierMonthlyEvalSummaryHqDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 供应商月度评价总部汇总明细 服务类
 */
public interface ISupplierMonthlyEvalSummaryHqDetailService extends IBaseService<SupplierMonthlyEvalSummaryHqDetailEntity> {
}
