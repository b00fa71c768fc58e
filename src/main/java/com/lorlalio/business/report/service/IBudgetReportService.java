/*
 * Service contract for budget reports: look up one report's detail by id, refresh all report data,
 * or refresh the report for a single budget.
 */
package com.lorlalio.business.report.service;

import com.lorlalio.business.budget.bean.BudgetEntity;
import com.lorlalio.business.report.bean.BudgetReportEntity;
import com.lorlalio.business.report.vo.BudgetReportVO;
import com.lorlalio.foundation.support.vo.DefdocDetailVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 预算动态表; 内容摘要：预算动态表
 */
public interface IBudgetReportService extends IBaseService<BudgetReportEntity> {
    BudgetReportVO queryDetail(Long id);

    void refreshAllData();

    /**
     * isHand is a boxed Boolean, so null is a possible value.
     */
    void refreshBudget(BudgetEntity budget, Boolean isHand, List<DefdocDetailVO> deptTypeList);
}
