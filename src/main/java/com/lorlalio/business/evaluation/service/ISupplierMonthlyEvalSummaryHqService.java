package com.lorlalio.business.evaluation.service;

import com.lorlalio.business.evaluation.bean.SupplierMonthlyEvalSummaryHqEntity;
import com.lorlalio.business.evaluation.vo.SupplierMonthlyEvalSummaryHqVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 供应商月度评价总部汇总 服务类
 */
public interface ISupplierMonthlyEvalSummaryHqService extends IBaseService<SupplierMonthlyEvalSummaryHqEntity> {

    /** The summary with its rows, each supplier's first row carrying the number of its rows. */
    SupplierMonthlyEvalSummaryHqVO queryDetailWithRowSpan(Long id);

    /** An unsaved head-office summary of the org for the period (yyyy-MM), from its units' monthly summaries. */
    SupplierMonthlyEvalSummaryHqVO loadHqSummaryData(Long orgId, String hqPeriod);
}
