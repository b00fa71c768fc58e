/*
 * Spring bean financialReportService for FinancialReportEntity. Every IFinancialReportService
 * operation comes from BaseServiceImpl, typed with FinancialReportMapper.
 */
package com.lorlalio.business.honesty.service.impl;

import com.lorlalio.business.honesty.bean.FinancialReportEntity;
import com.lorlalio.business.honesty.mapper.FinancialReportMapper;
import com.lorlalio.business.honesty.service.IFinancialReportService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("financialReportService")
public class FinancialReportServiceImpl extends BaseServiceImpl<FinancialReportMapper, FinancialReportEntity> implements IFinancialReportService {
}
