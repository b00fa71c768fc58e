package com.lorlalio.business.report.service;

import com.lorlalio.business.report.bean.BudgetReportManualConfigEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 手动设置预算动态表-系数配置表; 内容摘要：手动设置预算动态表-系数配置表
 */
public interface IBudgetReportManualConfigService extends IBaseService<BudgetReportManualConfigEntity> {

}
