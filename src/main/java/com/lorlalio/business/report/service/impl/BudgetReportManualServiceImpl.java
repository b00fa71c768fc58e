/*
 * Spring bean budgetReportManualService, which serves IBudgetReportManualService purely by
 * inheriting BaseServiceImpl over BudgetReportManualMapper and declares no members of its own.
 */
package com.lorlalio.business.report.service.impl;

import com.lorlalio.business.report.bean.BudgetReportManualEntity;
import com.lorlalio.business.report.mapper.BudgetReportManualMapper;
import com.lorlalio.business.report.service.IBudgetReportManualService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("budgetReportManualService")
public class BudgetReportManualServiceImpl extends BaseServiceImpl<BudgetReportManualMapper, BudgetReportManualEntity> implements IBudgetReportManualService {

}
