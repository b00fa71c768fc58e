/*
 * Declares the cost report service, built on the generic base service for report detail records.
 * It adds three lookups keyed by one id, and each wraps its result in a response object.
 */
package com.lorlalio.business.budget.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.budget.vo.BudgetCostReportDetailVO;
import com.lorlalio.business.budget.vo.BudgetCostReportVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IBudgetCostReportService extends IBaseService<BudgetCostReportDetailVO> {

    CommonResponse<BudgetCostReportVO> queryReport(Long id);

    /**
     * Dynamic costs and investment control come back as a loose JSON object, not a typed view
     * object.
     */
    CommonResponse<JSONObject> queryDynamicCosts(Long id);

    CommonResponse<JSONObject> queryInvestControl(Long id);
}
