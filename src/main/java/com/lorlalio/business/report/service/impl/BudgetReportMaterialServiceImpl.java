/*
 * Spring bean budgetReportMaterialService, which supplies IBudgetReportMaterialService by
 * inheriting BaseServiceImpl over BudgetReportMaterialMapper and its entity, with no added
 * members.
 */
package com.lorlalio.business.report.service.impl;

import com.lorlalio.business.report.bean.BudgetReportMaterialEntity;
import com.lorlalio.business.report.mapper.BudgetReportMaterialMapper;
import com.lorlalio.business.report.service.IBudgetReportMaterialService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("budgetReportMaterialService")
public class BudgetReportMaterialServiceImpl extends BaseServiceImpl<BudgetReportMaterialMapper, BudgetReportMaterialEntity> implements IBudgetReportMaterialService {

}
