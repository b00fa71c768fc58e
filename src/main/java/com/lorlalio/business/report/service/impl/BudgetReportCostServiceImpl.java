/*
 * Spring bean budgetReportCostService, which fulfils IBudgetReportCostService entirely through the
 * inherited BaseServiceImpl bound to BudgetReportCostMapper and adds no logic of its own.
 */
package com.lorlalio.business.report.service.impl;

import com.lorlalio.business.report.bean.BudgetReportCostEntity;
import com.lorlalio.business.report.mapper.BudgetReportCostMapper;
import com.lorlalio.business.report.service.IBudgetReportCostService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("budgetReportCostService")
public class BudgetReportCostServiceImpl extends BaseServiceImpl<BudgetReportCostMapper, BudgetReportCostEntity> implements IBudgetReportCostService {

}
