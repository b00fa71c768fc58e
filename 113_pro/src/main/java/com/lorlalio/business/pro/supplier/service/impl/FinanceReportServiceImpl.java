/*
 * Implements IFinanceReportService by inheriting everything from BaseServiceImpl, with
 * FinanceReportMapper as the mapper type parameter, so each call reaches the finance report table
 * through it.
 */
package com.lorlalio.business.pro.supplier.service.impl;

import com.lorlalio.business.pro.supplier.bean.FinanceReportEntity;
import com.lorlalio.business.pro.supplier.mapper.FinanceReportMapper;
import com.lorlalio.business.pro.supplier.service.IFinanceReportService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered as the Spring bean financeReportService, the name any by-name injection must match.
 */
@Service("financeReportService")
public class FinanceReportServiceImpl extends BaseServiceImpl<FinanceReportMapper, FinanceReportEntity> implements IFinanceReportService {

}
