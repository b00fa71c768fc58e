package com.lorlalio.business.evaluation.service;

import com.lorlalio.business.evaluation.bean.SupplierMonthlyEvalEntity;
import com.lorlalio.business.evaluation.vo.SupplierMonthlyEvalSummaryVO;
import com.lorlalio.business.evaluation.vo.SupplierMonthlyEvalVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 供应商月度评价 服务类
 */
public interface ISupplierMonthlyEvalService extends IBaseService<SupplierMonthlyEvalEntity> {

    /** Generates this month's evaluation bills from the contracts of the month; answers what was done. */
    String generateMonthlyEval();

    /** The bill with its rows grouped by supplier and contract. */
    SupplierMonthlyEvalVO queryDetailWithGrouping(Long id);

    /** An unsaved monthly summary of the org's project departments for the period (yyyy-MM). */
    SupplierMonthlyEvalSummaryVO loadSummaryData(Long orgId, String summaryPeriod);
}
