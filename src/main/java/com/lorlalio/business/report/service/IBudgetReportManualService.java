package com.lorlalio.business.report.service;

import com.lorlalio.business.report.bean.BudgetReportManualEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 预算动态表-动态手动录入; 内容摘要：预算动态表-动态手动录入
 */
public interface IBudgetReportManualService extends IBaseService<BudgetReportManualEntity> {

}
