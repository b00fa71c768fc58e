/*
 * Registers financialReportFileService for FinancialReportFileEntity. The class has no body;
 * BaseServiceImpl, given FinancialReportFileMapper, supplies its IFinancialReportFileService
 * operations.
 */
package com.lorlalio.business.honesty.service.impl;

import com.lorlalio.business.honesty.bean.FinancialReportFileEntity;
import com.lorlalio.business.honesty.mapper.FinancialReportFileMapper;
import com.lorlalio.business.honesty.service.IFinancialReportFileService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("financialReportFileService")
public class FinancialReportFileServiceImpl extends BaseServiceImpl<FinancialReportFileMapper, FinancialReportFileEntity> implements IFinancialReportFileService {
}
