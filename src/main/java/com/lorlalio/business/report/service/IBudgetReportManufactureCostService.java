package com.lorlalio.business.report.service;

import com.lorlalio.business.report.bean.BudgetReportManufactureCostEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 费用类动态信息; 内容摘要：费用类动态信息
 */
public interface IBudgetReportManufactureCostService extends IBaseService<BudgetReportManufactureCostEntity> {

}
