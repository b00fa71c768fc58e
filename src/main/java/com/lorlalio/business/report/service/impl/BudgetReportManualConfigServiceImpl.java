/*
 * Spring bean budgetReportManualConfigService, whose operations all come from BaseServiceImpl
 * working over BudgetReportManualConfigMapper and its entity; the class body adds nothing, so
 * behaviour changes belong in the base class or mapper.
 */
package com.lorlalio.business.report.service.impl;

import com.lorlalio.business.report.bean.BudgetReportManualConfigEntity;
import com.lorlalio.business.report.mapper.BudgetReportManualConfigMapper;
import com.lorlalio.business.report.service.IBudgetReportManualConfigService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("budgetReportManualConfigService")
public class BudgetReportManualConfigServiceImpl extends BaseServiceImpl<BudgetReportManualConfigMapper, BudgetReportManualConfigEntity> implements IBudgetReportManualConfigService {

}
