package com.lorlalio.business.report.service;

import com.lorlalio.business.report.bean.BudgetReportCostEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 费用项-动态信息; 内容摘要：费用项-动态信息
 */
public interface IBudgetReportCostService extends IBaseService<BudgetReportCostEntity> {

}
