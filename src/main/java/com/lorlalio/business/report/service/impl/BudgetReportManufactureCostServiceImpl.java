/*
 * Spring bean budgetReportManufactureCostService, which implements
 * IBudgetReportManufactureCostService only through the generic BaseServiceImpl wired to
 * BudgetReportManufactureCostMapper; every call runs the inherited CRUD code unchanged.
 */
package com.lorlalio.business.report.service.impl;

import com.lorlalio.business.report.bean.BudgetReportManufactureCostEntity;
import com.lorlalio.business.report.mapper.BudgetReportManufactureCostMapper;
import com.lorlalio.business.report.service.IBudgetReportManufactureCostService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("budgetReportManufactureCostService")
public class BudgetReportManufactureCostServiceImpl extends BaseServiceImpl<BudgetReportManufactureCostMapper, BudgetReportManufactureCostEntity> implements IBudgetReportManufactureCostService {

}
