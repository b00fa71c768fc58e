package com.lorlalio.business.evaluation.service;

import com.lorlalio.business.evaluation.bean.SupplierAnnualEvalEntity;
import com.lorlalio.business.evaluation.vo.SupplierAnnualEvalVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 供应商年度评价 服务类
 */
public interface ISupplierAnnualEvalService extends IBaseService<SupplierAnnualEvalEntity> {

    /** An unsaved annual evaluation of the org and year, from its head-office monthly summaries. */
    SupplierAnnualEvalVO loadAnnualSummaryData(Long orgId, String year);

    /** The evaluation with its rows, each supplier's first row carrying the number of its rows. */
    SupplierAnnualEvalVO queryDetailWithRowSpan(Long id);
}
