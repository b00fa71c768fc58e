package com.lorlalio.business.report.service;

import com.lorlalio.business.report.bean.BudgetReportMaterialEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 人材机动态表; 内容摘要：人材机动态表
 */
public interface IBudgetReportMaterialService extends IBaseService<BudgetReportMaterialEntity> {

}
